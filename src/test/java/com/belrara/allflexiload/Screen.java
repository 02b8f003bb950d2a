/*
 * Base for Robolectric tests that launch MainActivity against StubServer and act on views by
 * resource id names, reading what is visible as text. Asynchronous work settles by idling the main
 * Looper, where Retrofit delivers its callbacks.
 */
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

/** MainActivity under Robolectric against the stand-in server, used as a person would. */
@RunWith(RobolectricTestRunner.class)
public abstract class Screen {
    MainActivity activity;

    /**
     * Starting the server resets its data; the login goes into the preferences before the activity
     * is built, so it is there when the activity starts.
     */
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

    /**
     * Polls for up to about ten seconds, 1000 tries of 10 ms, idling between so main thread
     * callbacks run; on timeout it fails showing the screen text.
     */
    void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 1000 && !condition.getAsBoolean(); i++) {
            Thread.sleep(10);
            idle();
        }
        if (!condition.getAsBoolean()) throw new AssertionError("Not so on the screen:\n" + text());
    }

    /**
     * A showing dialog takes precedence, so lookups and text see the dialog instead of the
     * activity behind it.
     */
    View top() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return (dialog != null && dialog.isShowing() ? dialog.getWindow() : activity.getWindow()).getDecorView();
    }

    String text() {
        return text(top());
    }

    /**
     * Depth first; a hidden view hides its whole subtree, and each non-empty TextView, buttons
     * included, adds one line.
     */
    private static String text(View view) {
        if (view.getVisibility() != View.VISIBLE) return "";
        boolean shows = view instanceof TextView && ((TextView) view).length() > 0;
        String text = shows ? ((TextView) view).getText() + "\n" : "";
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            text += text(((ViewGroup) view).getChildAt(i));
        }
        return text;
    }

    <T extends View> T find(String name) {
        return top().findViewById(activity.getResources().getIdentifier(name, "id", activity.getPackageName()));
    }

    void click(String name) {
        find(name).performClick();
        idle();
    }

    void type(String name, String value) {
        ((TextView) find(name)).setText(value);
    }

    /**
     * Sets the text without filtering so no dropdown opens, then fires the item click; the
     * listener gets position 0 and null views whatever item was picked.
     */
    void pick(String name, String item) {
        AutoCompleteTextView dropdown = find(name);
        dropdown.setText(item, false);
        if (dropdown.getOnItemClickListener() != null) dropdown.getOnItemClickListener().onItemClick(null, null, 0, 0);
        idle();
    }

    /**
     * The menu item id used is the title's index in R.array.screens; a title not there gives -1.
     */
    void menu(String title) {
        shadowOf(activity).clickMenuItem(Arrays.asList(activity.getResources().getStringArray(R.array.screens))
                .indexOf(title));
        idle();
    }

    int rows() {
        // A recycler without an adapter counts as empty.
        RecyclerView.Adapter<?> adapter = this.<RecyclerView>find("recycler").getAdapter();
        return adapter == null ? 0 : adapter.getItemCount();
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }
}
