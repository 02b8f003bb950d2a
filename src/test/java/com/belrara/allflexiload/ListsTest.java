package com.belrara.allflexiload;

import androidx.appcompat.widget.SearchView;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/** The customer list and the history screens. */
public class ListsTest extends Screen {
    @Test
    public void customersAreListedSearchedAndFiltered() throws Exception {
        launch("demo123");
        menu("Customers");
        waitFor(() -> rows() == 3 && text().contains("Rahim Uddin\nNumber: 01711000001\nCounter: Counter 1"));
        SearchView search = find("et_keyword");
        click("search_lay");
        assertFalse(search.isIconified());
        search.setQuery("SALMA", false);
        waitFor(() -> rows() == 1 && text().contains("Salma Begum"));
        search.setQuery("01812", false);
        waitFor(() -> rows() == 1 && text().contains("Karim Ahmed"));
        search.setQuery("nobody", false);
        waitFor(() -> rows() == 0);
        search.setQuery("", false);
        waitFor(() -> rows() == 3);
        pick("et_counter", "Counter 1");
        waitFor(() -> rows() == 2 && !text().contains("Karim"));
    }

    @Test
    public void driveHistoryShowsTheRecordsOrTheRefusal() throws Exception {
        launch("wrong");
        menu("Drive History");
        waitFor(() -> "Wrong username or password".equals(toast()) && rows() == 0);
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
        waitFor(() -> rows() == 1 && text().contains("Service: bKash"));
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
        String[] trIds = {"GV1001", "RV2001", "GV3001", "RV4001"};
        for (int i = 0; i < 4; i++) {
            menu(activity.getResources().getStringArray(R.array.screens)[5 + i]);
            String trId = "Trid: " + trIds[i];
            waitFor(() -> rows() == 1 && text().contains(trId));
        }
    }
}
