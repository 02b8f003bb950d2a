package com.belrara.allflexiload;

import androidx.appcompat.widget.SearchView;

import org.junit.Test;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class CustomerListTest extends Screen {
    @Test
    public void listsSearchesAndFiltersTheCustomers() throws Exception {
        launch("demo123");
        menu("Customers");
        waitFor(() -> rows() == 3 && text().contains("Rahim Uddin\nNumber: 01711000001\nCounter: Counter 1"));
        SearchView search = (SearchView) find("et_keyword");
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
        waitFor(() -> rows() == 2);
        assertTrue(!text().contains("Karim"));
        pick("et_counter", "Counter 2");
        waitFor(() -> rows() == 1 && text().contains("Karim"));
    }

    @Test
    public void refusedLoginIsShown() throws Exception {
        launch("wrong");
        menu("Customers");
        waitFor(() -> "Wrong username or password".equals(toast()));
        assertTrue(rows() == 0);
    }
}
