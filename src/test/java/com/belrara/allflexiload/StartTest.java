package com.belrara.allflexiload;

import android.app.AlertDialog;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;

/** The README's start: the app asks for the login, then opens each screen; it prints what each shows. */
public class StartTest extends Screen {
    @Test
    public void asksForTheLoginOnceThenEveryScreenOpens() throws Exception {
        launch(null);
        type("et_user", "demo");
        type("et_pass", "demo123");
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        for (String screen : activity.getResources().getStringArray(R.array.screens)) {
            menu(screen);
            Thread.sleep(300);
            idle();
            System.out.println("> " + screen + "\n" + text());
            assertEquals(screen, activity.getTitle().toString());
        }
    }
}
