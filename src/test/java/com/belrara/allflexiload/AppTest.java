/*
 * Drives the app through Screen against the local StubServer: login, home balances and notice,
 * service requests, drive packages and adding balance. Each test calls launch, which reloads the
 * server's seed data, so every test starts from the same balances and request ids.
 */
package com.belrara.allflexiload;

import android.app.AlertDialog;
import android.widget.AutoCompleteTextView;

import network.RetrofitClient;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The start, which the README runs, and the home screen's jobs. */
public class AppTest extends Screen {
    /**
     * Takes id and value pairs, fills each field, then presses sendBtn; an odd count would index
     * past the array end.
     */
    private void send(String... idsAndValues) {
        for (int i = 0; i < idsAndValues.length; i += 2) type(idsAndValues[i], idsAndValues[i + 1]);
        click("sendBtn");
    }

    private void request(String option, String amount, String pin) {
        click(option);
        send("et_number", "01711000009", "et_amount", amount, "et_pin", pin);
    }

    private void expect(String toast) throws InterruptedException {
        waitFor(() -> toast.equals(toast()));
    }

    @Test
    public void asksForTheLoginOnceThenEveryScreenOpens() throws Exception {
        // No password is stored, so the login dialog is on top and et_user and et_pass are found
        // inside it.
        launch(null);
        type("et_user", "demo");
        type("et_pass", "demo123");
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Each screen title must open from the menu and become the activity title; the sleep gives
        // loads time before the text is printed.
        for (String screen : activity.getResources().getStringArray(R.array.screens)) {
            menu(screen);
            Thread.sleep(300);
            idle();
            System.out.println("> " + screen + "\n" + text());
            assertEquals(screen, activity.getTitle().toString());
        }
    }

    @Test
    public void showsNoticeBalancesAndMoreOptionsOrTheRefusal() throws Exception {
        // A stored wrong password brings the server's refusal as a toast; relaunching with the
        // right one reaches home.
        launch("wrong");
        expect("Wrong username or password");
        launch("demo123");
        waitFor(() -> text().contains("5000 Tk\n3000 Tk\nEid offer"));
        // Spends 300 outside the app: SMS is not a mobile banking service, so the stub takes it
        // from RECHARGE, 5000 - 300 = 4700, shown only after refresh.
        RetrofitClient.getInstance().getApi().sendService("demo", "demo123", "SMS", "", "017", "300", "1234").execute();
        click("refresh_btn");
        waitFor(() -> text().contains("4700 Tk"));
        click("fabShowMore");
        assertTrue(text().contains("SMS\nMNP\nBanking\nAdd Balance\nBill Pay\nBuy Card\nPackage\nShow Less"));
        click("fabShowMore");
        assertTrue(text().contains("SMS\nShow More"));
    }

    @Test
    public void requestIsSentOnceAndItsStatusShown() throws Exception {
        launch("demo123");
        click("opt_bkash");
        assertTrue(text().startsWith("bKash\nCash In\n"));
        click("cancelBtn");
        request("opt_bkash", "1000", "1234");
        // A second press must not send again; the next request below is R2, not R3.
        click("sendBtn");
        expect("Request R1: Success");
        waitFor(() -> text().contains("5000 Tk\n2000 Tk"));
        menu("Mobile Banking History");
        // Two seeded mobile banking records plus this one make three rows.
        waitFor(() -> rows() == 3 && text().contains("Number: 01711000009\nAmount: 1000"));
        menu("Home");
        // The empty amount is refused with a toast and no request, so the dialog stays open for
        // send to refill.
        request("opt_upay", "", "1234");
        assertEquals("Enter the amount", toast());
        send("et_amount", "100", "et_pin", "9999");
        expect("Request R2: Failed: wrong PIN");
        // 99999 exceeds the recharge balance, so the stub records the failure under R3 and changes
        // nothing.
        request("opt_recharge", "99999", "1234");
        expect("Request R3: Failed: the amount is more than the balance");
        request("opt_recharge", "40", "1234");
        expect("Request R4: Success");
        menu("Recharge History");
        waitFor(() -> rows() == 2 && text().contains("Number: 01711000009\nAmount: 40"));
    }

    @Test
    public void drivePackagesFollowOperatorAndType() throws Exception {
        launch("demo123");
        click("opt_drive");
        pick("et_operator", "Grameenphone");
        AutoCompleteTextView packages = find("et_package");
        waitFor(() -> packages.getAdapter() != null && packages.getAdapter().getCount() == 2);
        click("rb_minute");
        waitFor(() -> packages.getAdapter().getCount() == 1);
        assertEquals("300 minutes 30 days - 349 Tk", packages.getAdapter().getItem(0));
    }

    @Test
    public void addBalanceCreditsAKnownTransactionOnce() throws Exception {
        launch("demo123");
        click("opt_addBalance");
        send();
        assertEquals("Enter the service, amount and transaction id", toast());
        pick("et_service", "bKash");
        send("et_amount", "500", "et_trid", "TX1001");
        expect("500 Tk: Added 500 Tk");
        // The 500 goes to the recharge balance: 5000 + 500 = 5500.
        waitFor(() -> text().contains("5500 Tk"));
        click("opt_addBalance");
        pick("et_service", "bKash");
        send("et_amount", "500", "et_trid", "TX1001");
        expect("500 Tk: Transaction id TX1001 is already used");
        // Only the transaction id changes; service and amount keep their values from the last
        // send.
        send("et_trid", "TX9");
        expect("500 Tk: Unknown transaction id TX9 for bKash");
    }
}
