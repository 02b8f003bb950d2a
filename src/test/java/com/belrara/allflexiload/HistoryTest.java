package com.belrara.allflexiload;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

public class HistoryTest extends Screen {
    @Test
    public void driveHistoryShowsTheRecords() throws Exception {
        launch("demo123");
        menu("Drive History");
        waitFor(() -> text().contains("Date: 2026-12-01\nNumber: 01711000001\nOperator: Robi\nPackage: 5 GB 15 days"));
    }

    @Test
    public void mobileBankingHistoryFiltersByBranchAndCounter() throws Exception {
        launch("demo123");
        menu("Mobile Banking History");
        waitFor(() -> rows() == 2);
        pick("et_branch", "Uttara");
        assertEquals(1, rows());
        pick("et_counter", "Counter 1");
        assertEquals(0, rows());
        pick("et_branch", "All");
        assertEquals(1, rows());
        assertFalse(text().contains("Nagad"));
    }

    @Test
    public void rechargeHistoryShowsWhatHomeSent() throws Exception {
        launch("demo123");
        click("opt_global");
        type("et_number", "01700000077");
        type("et_amount", "40");
        type("et_pin", "1234");
        click("sendBtn");
        waitFor(() -> "Request R1: Success".equals(toast()));
        menu("Recharge History");
        waitFor(() -> rows() == 2);
        pick("et_branch", "Mirpur");
        waitFor(() -> rows() == 1 && text().contains("Service: Global\nType: Cash In\nNumber: 01700000077\nAmount: 40"));
    }

    @Test
    public void eachPaymentScreenKeepsItsOwnKind() throws Exception {
        launch("demo123");
        String[] screens = {"Mobile Banking Payments Given", "Mobile Banking Payments Received",
                "Recharge Payments Given", "Recharge Payments Received"};
        String[] trIds = {"GV1001", "RV2001", "GV3001", "RV4001"};
        for (int i = 0; i < 4; i++) {
            menu(screens[i]);
            String trId = trIds[i];
            waitFor(() -> rows() == 1 && text().contains("TrID: " + trId));
        }
    }

    @Test
    public void refusedLoginIsShown() throws Exception {
        launch("wrong");
        menu("Recharge History");
        waitFor(() -> "Wrong username or password".equals(toast()));
    }
}
