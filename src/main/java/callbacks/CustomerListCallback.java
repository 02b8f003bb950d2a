/*
 * Turns the customer list reply into Customer objects, fills the counter dropdown with each
 * distinct counter, and shows the filtered list. Picking a counter stores it on the adapter and
 * refilters with the current search text.
 */
package callbacks;

import com.belrara.allflexiload.ui.fragments.CustomerListFragment;

import databinding.CustomerListBinding;

import java.util.Set;
import java.util.TreeSet;

import models.Customer;

import org.json.JSONArray;
import org.json.JSONException;

public class CustomerListCallback extends ReplyCallback {
    public CustomerListCallback(CustomerListFragment fragment) {
        super(fragment);
    }

    @Override
    protected void onReply(Object reply) throws JSONException {
        CustomerListFragment screen = (CustomerListFragment) fragment;
        CustomerListBinding binding = screen.binding;
        JSONArray list = (JSONArray) reply;
        // TreeSet keeps the counters sorted and drops repeats.
        Set<String> counters = new TreeSet<>();
        for (int i = 0; i < list.length(); i++) {
            Customer customer = new Customer(list.getJSONObject(i));
            // These customers appear only if screen.customers is the same list that screen.adapter
            // filters over.
            screen.customers.add(customer);
            counters.add(customer.counter);
        }
        binding.recycler.setAdapter(screen.adapter);
        ListCallback.fill(binding.etCounter, counters, () -> {
            screen.adapter.counter = binding.etCounter.getText().toString();
            screen.adapter.getFilter().filter(binding.etKeyword.getQuery());
        });
        // This first pass runs with adapter.counter still ALL, which matches the dropdown text
        // that fill just set.
        screen.adapter.getFilter().filter(binding.etKeyword.getQuery());
    }
}
