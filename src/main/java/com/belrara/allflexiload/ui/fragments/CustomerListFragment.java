/*
 * Builds the customer list screen: inflates the layout, checks that the four required views exist
 * and wraps them in a CustomerListBinding, then queues an asynchronous customers request with
 * MainActivity's static credentials. The fragment passes itself to CustomerListCallback and
 * SearchLayClickListener, and those classes can reach its public binding, adapter and customers
 * fields. Typing in the search view feeds the adapter's filter. The binding is dropped when the
 * view is destroyed.
 */
package com.belrara.allflexiload.ui.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.belrara.allflexiload.R;
import com.belrara.allflexiload.ui.activities.MainActivity;

import java.util.ArrayList;
import java.util.List;

import network.RetrofitClient;

import views.ViewFinder;

import adapters.CustomerListAdapter;

import databinding.CustomerListBinding;

import models.Customer;

import callbacks.CustomerListCallback;

import listeners.SearchLayClickListener;

public class CustomerListFragment extends Fragment {
    public CustomerListBinding binding;
    public CustomerListAdapter adapter;

    public List<Customer> customers;
    public static final int DEFAULT_MODE = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_customer_list, container, false);
        // id of the view being looked up, reported when it is missing
        int missingId;
        // Leaving this block by break skips the normal return and reaches the exception at the
        // end. For example, a layout without the recycler breaks after the third lookup, and the
        // message names R.id.recycler.
        views: {
            missingId = R.id.et_counter;
            MaterialAutoCompleteTextView etCounter = (MaterialAutoCompleteTextView) ViewFinder.findById(view,
                    R.id.et_counter);
            if (etCounter == null) break views;
            missingId = R.id.et_keyword;
            SearchView etKeyword = (SearchView) ViewFinder.findById(view, R.id.et_keyword);
            if (etKeyword == null) break views;
            missingId = R.id.recycler;
            RecyclerView recycler = (RecyclerView) ViewFinder.findById(view, R.id.recycler);
            if (recycler == null) break views;
            missingId = R.id.search_lay;
            LinearLayoutCompat searchLay = (LinearLayoutCompat) ViewFinder.findById(view, R.id.search_lay);
            if (searchLay == null) break views;

            binding = new CustomerListBinding((LinearLayoutCompat) view, etCounter, etKeyword, recycler, searchLay);
            // The list and the adapter are created before the request is queued, so both already
            // exist whenever its callback runs.
            customers = new ArrayList<>();
            adapter = new CustomerListAdapter(requireContext(), customers);
            // Only errors thrown while building or queuing the call land here and show as a short
            // toast. The reply itself, success or failure, arrives later in CustomerListCallback.
            try {
                RetrofitClient
                        .getInstance()
                        .getApi()
                        .getCustomers(MainActivity.username, MainActivity.password)
                        .enqueue(new CustomerListCallback(this));
            } catch (Exception exception) {
                Toast.makeText(requireContext(), "Error.!\n" + exception.getMessage(), Toast.LENGTH_SHORT).show();
            }
            binding.searchLay.setOnClickListener(new SearchLayClickListener(this));

            binding.etKeyword.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
                @Override
                public boolean onQueryTextSubmit(String s) {
                    return false;
                }

                @Override
                public boolean onQueryTextChange(String newText) {
                    // Every change, including clearing the text, reruns the adapter's filter with
                    // the new query. Returning false keeps SearchView's default handling.
                    adapter.getFilter().filter(newText);
                    return false;
                }
            });
            CustomerListBinding listBinding = binding;
            LinearLayoutCompat root;
            switch (listBinding.variant) {
                case 1:
                    root = listBinding.root;
                    break;
                default:
                    root = listBinding.root;
                    break;
            }
            return root;
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the binding lets the destroyed view hierarchy be released while the fragment
        // object lives on.
        binding = null;
    }
}
