/*
 * Checks the list screens: customer search and counter filter, branch and counter filters on
 * mobile banking history, and the seeded records of the other histories.
 */
package com.belrara.allflexiload;

import androidx.appcompat.widget.SearchView;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

public class ListsTest extends Screen {
    @Test
    public void customersAreListedSearchedAndFiltered() throws Exception {
        launch("demo123");
        menu("Customers");
        waitFor(() -> rows() == 3 && text().contains("Rahim Uddin\nNumber: 01711000001"));
        SearchView search = find("et_keyword");
        // Tapping the search layout must expand the SearchView before a query is typed.
        click("search_lay");
        assertFalse(search.isIconified());
        // Matches ignore case in names and also cover numbers.
        search.setQuery("SALMA", false);
        waitFor(() -> rows() == 1 && text().contains("Salma Begum"));
        search.setQuery("01812", false);
        waitFor(() -> rows() == 1 && text().contains("Karim Ahmed"));
        search.setQuery("nobody", false);
        waitFor(() -> rows() == 0);
        search.setQuery("", false);
        waitFor(() -> rows() == 3);
        // Counter 1 drops Karim Ahmed's row, leaving two of three customers.
        pick("et_counter", "Counter 1");
        waitFor(() -> rows() == 2 && !text().contains("Karim"));
    }

    @Test
    public void mobileBankingHistoryFiltersByBranchAndCounter() throws Exception {
        launch("demo123");
        menu("Mobile Banking History");
        waitFor(() -> rows() == 2);
        pick("et_branch", "Uttara");
        // These filter results are asserted at once, without waiting.
        assertEquals(1, rows());
        pick("et_counter", "Counter 1");
        assertEquals(0, rows());
        // Back to all branches, the Counter 1 filter still applies, leaving one bKash row.
        pick("et_branch", "All");
        waitFor(() -> rows() == 1 && text().contains("Service: bKash"));
    }

    @Test
    public void driveAndPaymentHistoriesShowTheirOwnRecords() throws Exception {
        launch("demo123");
        String[][] screens = {{"Drive History", "Operator: Robi\nPackage: 5 GB 15 days"},
                {"Mobile Banking Payments Given", "Trid: GV1001"}, {"Mobile Banking Payments Received", "Trid: RV2001"},
                {"Recharge Payments Given", "Trid: GV3001"}, {"Recharge Payments Received", "Trid: RV4001"}};
        // Each history should hold exactly one seeded record, told apart by its text.
        for (String[] screen : screens) {
            menu(screen[0]);
            waitFor(() -> rows() == 1 && text().contains(screen[1]));
        }
    }
}
