package com.belrara.allflexiload;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belrara.allflexiload.ui.activities.MainActivity;

import java.util.Arrays;
import java.util.function.BooleanSupplier;

import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubs.StubServer;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

/** The app as a person uses it: MainActivity under Robolectric against the stand-in server (stubs/). */
@RunWith(RobolectricTestRunner.class)
public abstract class Screen {
    MainActivity activity;

    /** With a password, a login is saved first, as after a first start. */
    void launch(String password) throws Exception {
        StubServer.start();
        if (password != null) {
            RuntimeEnvironment.getApplication().getSharedPreferences("GadwareRM", Context.MODE_PRIVATE).edit()
                    .putString("user", "demo").putString("pass", password).commit();
        }
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
    }

    void idle() {
        shadowOf(getMainLooper()).idle();
    }

    /** Lets replies in, ten seconds at most, until the condition holds. */
    void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 1000 && !condition.getAsBoolean(); i++) {
            Thread.sleep(10);
            idle();
        }
        if (!condition.getAsBoolean()) throw new AssertionError("Not so on the screen:\n" + text());
    }

    /** The window in front: the open dialog, else the activity. */
    View top() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return (dialog != null && dialog.isShowing() ? dialog.getWindow() : activity.getWindow()).getDecorView();
    }

    String text() {
        StringBuilder text = new StringBuilder();
        collect(top(), text);
        return text.toString();
    }

    private static void collect(View view, StringBuilder text) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).length() > 0) text.append(((TextView) view).getText()).append('\n');
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            collect(((ViewGroup) view).getChildAt(i), text);
        }
    }

    <T extends View> T find(String name) {
        T view = top().findViewById(activity.getResources().getIdentifier(name, "id", activity.getPackageName()));
        if (view == null) throw new AssertionError("No " + name + " on the screen:\n" + text());
        return view;
    }

    void click(String name) {
        find(name).performClick();
        idle();
    }

    void type(String name, String value) {
        ((TextView) find(name)).setText(value);
    }

    void pick(String name, String item) {
        AutoCompleteTextView dropdown = find(name);
        dropdown.setText(item, false);
        if (dropdown.getOnItemClickListener() != null) dropdown.getOnItemClickListener().onItemClick(null, null, 0, 0);
        idle();
    }

    void menu(String title) {
        shadowOf(activity).clickMenuItem(Arrays.asList(activity.getResources().getStringArray(R.array.screens))
                .indexOf(title));
        idle();
    }

    int rows() {
        RecyclerView.Adapter<?> adapter = this.<RecyclerView>find("recycler").getAdapter();
        return adapter == null ? 0 : adapter.getItemCount();
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }
}
