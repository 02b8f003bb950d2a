package com.belrara.allflexiload;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belrara.allflexiload.ui.activities.MainActivity;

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


    /** Starts the app against a fresh stand-in; with a password, a login is saved, as after a first start. */
    void launch(String password) throws Exception {
        StubServer.start();
        if (password != null) {
            RuntimeEnvironment.getApplication().getSharedPreferences("GadwareRM", Context.MODE_PRIVATE).edit()
                    .putString("user", "demo").putString("pass", password).commit();
        }
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(getMainLooper()).idle();
    }

    /** Lets the replies in, up to tries times ten milliseconds, until the condition holds. */
    boolean waitFor(BooleanSupplier condition, int tries) throws InterruptedException {
        for (int i = 0; i < tries && !condition.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(getMainLooper()).idle();
        }
        return condition.getAsBoolean();
    }

    void waitFor(BooleanSupplier condition) throws InterruptedException {
        if (!waitFor(condition, 1000)) throw new AssertionError("Not so on the screen:\n" + text());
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
        if (view instanceof EditText) {
            text.append('[').append(((EditText) view).getHint()).append(": ").append(((EditText) view).getText())
                    .append("]\n");
        } else if (view instanceof TextView && ((TextView) view).length() > 0) {
            text.append(((TextView) view).getText()).append('\n');
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            collect(((ViewGroup) view).getChildAt(i), text);
        }
    }

    /** The view of the front window with this id name, the app's or Android's. */
    View find(String name) {
        int id = activity.getResources().getIdentifier(name, "id", activity.getPackageName());
        View view = top().findViewById(id != 0 ? id : activity.getResources().getIdentifier(name, "id", "android"));
        if (view == null) throw new AssertionError("No " + name + " on the screen:\n" + text());
        return view;
    }

    void click(String name) {
        find(name).performClick();
        shadowOf(getMainLooper()).idle();
    }

    void type(String name, String value) {
        ((TextView) find(name)).setText(value);
    }

    /** Picks an item of a dropdown. */
    void pick(String name, String item) {
        AutoCompleteTextView dropdown = (AutoCompleteTextView) find(name);
        for (int i = 0; i < dropdown.getAdapter().getCount(); i++) {
            if (item.equals(dropdown.getAdapter().getItem(i))) {
                dropdown.setText(item, false);
                if (dropdown.getOnItemClickListener() != null) dropdown.getOnItemClickListener().onItemClick(null, null, i, i);
                shadowOf(getMainLooper()).idle();
                return;
            }
        }
        throw new AssertionError("No " + item + " in " + name);
    }

    int rows() {
        RecyclerView.Adapter<?> adapter = ((RecyclerView) find("recycler")).getAdapter();
        return adapter == null ? 0 : adapter.getItemCount();
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Opens a screen from the action bar's menu. */
    void menu(String title) {
        String[] screens = activity.getResources().getStringArray(R.array.screens);
        for (int i = 0; i < screens.length; i++) {
            if (screens[i].equals(title)) shadowOf(activity).clickMenuItem(i);
        }
        shadowOf(getMainLooper()).idle();
    }
}
