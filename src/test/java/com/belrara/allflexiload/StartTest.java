package com.belrara.allflexiload;

import android.content.Context;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Starts the app. Run with -Dsteps it is the README's start: each step ("type ID TEXT", "pick ID ITEM", "click ID",
 * "menu SCREEN", split by ';') and then what the screen shows.
 */
public class StartTest extends Screen {
    @Test
    public void asksForTheLoginOnceThenEveryScreenOpens() throws Exception {
        launch(null);
        String steps = System.getProperty("steps");
        if (steps != null) {
            for (String step : (";" + steps).split(";")) {
                String[] words = step.trim().split(" ", 3);
                if (words[0].equals("type")) type(words[1], words[2]);
                if (words[0].equals("pick")) pick(words[1], words[2]);
                if (words[0].equals("click")) click(words[1]);
                if (words[0].equals("menu")) menu(step.trim().substring(5));
                waitFor(() -> false, 50);
                System.out.println("> " + step.trim() + "\n" + text() + "Toast: " + toast());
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
}
