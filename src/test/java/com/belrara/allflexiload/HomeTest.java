package com.belrara.allflexiload;

import android.view.View;
import android.widget.AutoCompleteTextView;

import network.RetrofitClient;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

public class HomeTest extends Screen {
    private void send(String option, String number, String amount, String pin) {
        click(option);
        type("et_number", number);
        type("et_amount", amount);
        type("et_pin", pin);
        click("sendBtn");
    }

    @Test
    public void showsNoticeAndBalancesOrTheRefusal() throws Exception {
        launch("wrong");
        waitFor(() -> "Wrong username or password".equals(toast()));
        launch("demo123");
        waitFor(() -> text().contains("Eid offer") && text().contains("5000 Tk\n3000 Tk"));
    }

    @Test
    public void refreshButtonShowsTheServersBalances() throws Exception {
        launch("demo123");
        waitFor(() -> text().contains("5000 Tk"));
        RetrofitClient.getInstance().getApi().sendService("demo", "demo123", "SMS", "", "017", "300", "1234").execute();
        click("refresh_btn");
        waitFor(() -> text().contains("4700 Tk"));
    }

    @Test
    public void showMoreShowsAndHidesTheSecondRow() throws Exception {
        launch("demo123");
        click("fabShowMore");
        assertEquals(View.VISIBLE, find("opt_lay1").getVisibility());
        click("fabShowMore");
        assertEquals(View.GONE, activity.findViewById(R.id.opt_lay1).getVisibility());
        assertEquals("Show More\n", text().substring(text().indexOf("Show More")).split("(?<=\n)")[0]);
    }

    @Test
    public void requestIsSentOnceAndItsStatusShown() throws Exception {
        launch("demo123");
        waitFor(() -> text().contains("3000 Tk"));
        click("opt_bkash");
        assertEquals("bKash", ((android.widget.TextView) find("title_tv")).getText().toString());
        click("cancelBtn");
        send("opt_bkash", "01711000009", "1000", "1234");
        click("sendBtn");
        waitFor(() -> "Request R1: Success".equals(toast()));
        waitFor(() -> text().contains("2000 Tk"));
        send("opt_upay", "01711000009", "", "1234");
        assertEquals("Enter the amount", toast());
        type("et_amount", "100");
        type("et_pin", "9999");
        click("sendBtn");
        waitFor(() -> "Request R2: Failed: wrong PIN".equals(toast()));
        send("opt_recharge", "01711000009", "99999", "1234");
        waitFor(() -> "Request R3: Failed: the amount is more than the balance".equals(toast()));
        assertFalse(text().contains("4999"));
    }

    @Test
    public void drivePackagesFollowOperatorAndType() throws Exception {
        launch("demo123");
        click("opt_drive");
        pick("et_operator", "Grameenphone");
        AutoCompleteTextView packages = (AutoCompleteTextView) find("et_package");
        waitFor(() -> packages.getAdapter() != null && packages.getAdapter().getCount() == 2);
        click("rb_minute");
        waitFor(() -> packages.getAdapter().getCount() == 1);
        assertEquals("300 minutes 30 days - 349 Tk", packages.getAdapter().getItem(0));
    }

    @Test
    public void addBalanceCreditsAKnownTransactionOnce() throws Exception {
        launch("demo123");
        click("opt_addBalance");
        click("sendBtn");
        assertEquals("Enter the service, amount and transaction id", toast());
        pick("et_service", "bKash");
        type("et_amount", "500");
        type("et_trid", "TX1001");
        click("sendBtn");
        waitFor(() -> "bKash 500 Tk: Added 500 Tk".equals(toast()) && text().contains("5500 Tk"));
        click("opt_addBalance");
        pick("et_service", "bKash");
        type("et_amount", "500");
        type("et_trid", "TX1001");
        click("sendBtn");
        waitFor(() -> "bKash 500 Tk: Transaction id TX1001 is already used".equals(toast()));
        type("et_trid", "TX9");
        click("sendBtn");
        waitFor(() -> "bKash 500 Tk: Unknown transaction id TX9 for bKash".equals(toast()));
    }
}
