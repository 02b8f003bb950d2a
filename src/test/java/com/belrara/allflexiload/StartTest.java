package com.belrara.allflexiload;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.TextView;

import com.belrara.allflexiload.ui.activities.MainActivity;

import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubs.StubServer;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The app as a person uses it: MainActivity under Robolectric against the stand-in server. Run with -Dsteps it is
 * the README's start: each step ("type ID TEXT", "pick ID ITEM", "click ID", "menu SCREEN", split by ';') and then
 * what the screen shows. The other tests use its helpers.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    MainActivity activity;

    @Test
    public void asksForTheLoginOnceThenEveryScreenOpens() throws Exception {
        launch(false);
        String steps = System.getProperty("steps");
        if (steps != null) {
            for (String step : (";" + steps).split(";")) {
                String[] words = step.trim().split(" ", 3);
                if (words[0].equals("type")) type(words[1], words[2]);
                if (words[0].equals("pick")) pick(words[1], words[2]);
                if (words[0].equals("click")) click(words[1]);
                if (words[0].equals("menu")) menu(step.trim().substring(5));
                waitFor(() -> false, 50);
                System.out.println("> " + step.trim() + "\n" + text() + "Toast: " + ShadowToast.getTextOfLatestToast());
            }
            return;
        }
        assertTrue(text().contains("Enter your login"));
        type("et_user", "demo");
        type("et_pass", "demo123");
        click("button1");
        waitFor(() -> text().contains("Eid offer"));
        assertEquals("demo", RuntimeEnvironment.getApplication()
                .getSharedPreferences("GadwareRM", Context.MODE_PRIVATE).getString("user", ""));
        for (String screen : activity.getResources().getStringArray(R.array.screens)) {
            menu(screen);
            assertEquals(screen, activity.getTitle().toString());
            assertTrue(activity.getSupportFragmentManager().getFragments().get(0).isResumed());
        }
    }

    /** Starts the app against a fresh stand-in; with loggedIn its login is saved, as after a first start. */
    void launch(boolean loggedIn) throws Exception {
        StubServer.start();
        if (loggedIn) {
            RuntimeEnvironment.getApplication().getSharedPreferences("GadwareRM", Context.MODE_PRIVATE).edit()
                    .putString("user", "demo").putString("pass", "demo123").commit();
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
                dropdown.getOnItemClickListener().onItemClick(null, null, i, i);
                shadowOf(getMainLooper()).idle();
                return;
            }
        }
        throw new AssertionError("No " + item + " in " + name);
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
