/*
 * Shows customers as text rows and narrows them by a chosen counter and a search keyword.
 * CustomerListCallback sets counter and calls getFilter().filter(query); performFiltering builds
 * the matching list, and publishResults passes it to RowAdapter.setItems, which renders each
 * customer through its toString.
 */
package adapters;

import android.content.Context;
import android.widget.Filter;
import android.widget.Filterable;

import java.util.ArrayList;
import java.util.List;

import models.Customer;

public class CustomerListAdapter extends RowAdapter implements Filterable {
    public static final String ALL = "All";
    private final List<Customer> customers;
    /**
     * Counter to keep, or ALL for every counter; CustomerListCallback writes it before each
     * refilter.
     */
    public String counter = ALL;

    public CustomerListAdapter(Context context, List<Customer> customers) {
        this.customers = customers;
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence keyword) {
                // A null keyword becomes empty text, and contains("") is always true, so an empty
                // search keeps every customer of the chosen counter.
                String word = keyword == null ? "" : keyword.toString().trim().toLowerCase();
                List<Customer> shown = new ArrayList<>();
                for (Customer customer : customers) {
                    // Names match case-insensitively, numbers only as typed: the keyword " ab "
                    // becomes "ab" and matches the name "Cab Store".
                    if ((counter.equals(ALL) || counter.equals(customer.counter))
                            && (customer.name.toLowerCase().contains(word) || customer.number.contains(word))) {
                        shown.add(customer);
                    }
                }
                FilterResults results = new FilterResults();
                results.values = shown;
                return results;
            }

            @Override
            protected void publishResults(CharSequence keyword, FilterResults results) {
                setItems((List<?>) results.values);
            }
        };
    }
}
