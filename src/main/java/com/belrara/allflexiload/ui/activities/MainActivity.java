/*
 * On first start, loads the saved login. If both parts are present it opens the home screen;
 * otherwise a non-cancelable dialog asks for them, saves them and then opens home. Screens are
 * fragments found by class name from SCREENS. The menu lists R.array.screens with each item id
 * equal to its index, so that array must line up with SCREENS.
 */
package com.belrara.allflexiload.ui.activities;

import android.app.AlertDialog;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.belrara.allflexiload.R;

/** Asks once for a login, then shows the home screen; its menu reaches each screen. */
public class MainActivity extends AppCompatActivity {
    private static final String[] SCREENS = {"Home", "CustomerList", "DriveHistory", "MBankingHistory",
            "RechargeHistory", "MBankingGvnPaymentHistory", "MBankingRcvPaymentHistory", "RechargeGvnPaymentHistory",
            "RechargeRcvPaymentHistory", "Report"};
    /**
     * Login shared with the rest of the app; it is reloaded in every onCreate, including after
     * recreation.
     */
    public static String username = "";
    public static String password = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SharedPreferences preferences = getSharedPreferences("GadwareRM", MODE_PRIVATE);
        username = preferences.getString("user", "");
        password = preferences.getString("pass", "");
        // After recreation the fragment manager restores the shown screen, so only the login is
        // reloaded.
        if (savedInstanceState != null) return;
        // An empty user or password, even one just saved, makes the next launch ask again.
        if (!username.isEmpty() && !password.isEmpty()) {
            show(0);
            return;
        }
        View view = getLayoutInflater().inflate(R.layout.login_dialog, null);
        EditText user = view.findViewById(R.id.et_user);
        EditText pass = view.findViewById(R.id.et_pass);
        new AlertDialog.Builder(this)
                .setTitle("Enter your login")
                .setView(view)
                .setCancelable(false)
                .setPositiveButton("Login", (dialog, which) -> {
                    username = user.getText().toString().trim();
                    password = pass.getText().toString();
                    preferences.edit().putString("user", username).putString("pass", password).apply();
                    show(0);
                })
                .show();
    }

    private void show(int screen) {
        String name = "com.belrara.allflexiload.ui.fragments." + SCREENS[screen] + "Fragment";
        // FragmentFactory needs a public no-argument constructor on the named class.
        Fragment fragment = getSupportFragmentManager().getFragmentFactory().instantiate(getClassLoader(), name);
        getSupportFragmentManager().beginTransaction().replace(android.R.id.content, fragment).commit();
        // The title comes from the same index in R.array.screens.
        setTitle(getResources().getStringArray(R.array.screens)[screen]);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        String[] screens = getResources().getStringArray(R.array.screens);
        // Each item's id and order both equal the index later passed to show.
        for (int i = 0; i < screens.length; i++) menu.add(Menu.NONE, i, i, screens[i]);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        show(item.getItemId());
        return true;
    }
}
