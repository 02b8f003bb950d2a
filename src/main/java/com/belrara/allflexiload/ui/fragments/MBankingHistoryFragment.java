/*
 * Inflates the mobile banking history layout, looks up the branch field, the counter field and the
 * list in turn, and wraps them in a MBankingHistoryBinding kept on the fragment. Only when all
 * three are found does it queue an asynchronous getMBankingHistory request, using the credentials
 * held in MainActivity's static fields and a MBankingHistoryCallback that is given this fragment.
 * If any view is missing, it throws instead of returning a view. The binding field is non-null
 * only from a successful onCreateView until onDestroyView.
 */
package com.belrara.allflexiload.ui.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.belrara.allflexiload.R;
import com.belrara.allflexiload.ui.activities.MainActivity;

import bindings.MBankingHistoryBinding;

import network.RetrofitClient;

import views.ViewFinder;

import callbacks.MBankingHistoryCallback;

public class MBankingHistoryFragment extends Fragment {
    /**
     * Public and set only once every required view is found, so it stays null if onCreateView
     * throws; onDestroyView resets it to null.
     */
    public MBankingHistoryBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View root_view = inflater.inflate(R.layout.fragment_m_banking_history, container, false);
        // id of the view currently looked up, reported if it is missing
        int id = R.id.et_branch;
        MaterialAutoCompleteTextView etBranch = (MaterialAutoCompleteTextView) ViewFinder.findById(root_view,
                R.id.et_branch);
        // Each nested step sets id before its own lookup, so falling out of any level leaves id
        // naming the first view that was not found.
        if (etBranch != null) {
            id = R.id.et_counter;
            MaterialAutoCompleteTextView etCounter = (MaterialAutoCompleteTextView) ViewFinder.findById(root_view,
                    R.id.et_counter);
            if (etCounter != null) {
                id = R.id.recycler;
                RecyclerView recycler = (RecyclerView) ViewFinder.findById(root_view, R.id.recycler);
                if (recycler != null) {
                    // The layout's root must be a LinearLayoutCompat, or this cast throws
                    // ClassCastException. The binding is assigned before the request is queued, so
                    // it is already set when the callback gets this fragment.
                    binding = new MBankingHistoryBinding((LinearLayoutCompat) root_view, etBranch, etCounter, recycler);

                    // The catch covers only exceptions thrown while building and queueing the
                    // call; a failed request is reported to the callback later, not here.
                    try {
                        RetrofitClient.getInstance().getApi().getMBankingHistory(MainActivity.username, MainActivity.password)
                                .enqueue(new MBankingHistoryCallback(this));
                    } catch (Exception e) {
                        Toast.makeText(requireContext(), "Error.!\n" + e.getMessage(), Toast.LENGTH_SHORT).show();
                    }

                    return binding.root;
                }
            }
        }
        // Example: if et_branch and et_counter are found but the recycler is missing, id is
        // R.id.recycler and the message ends with that id's full resource name.
        String resourceName = root_view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the view references held by the binding once super.onDestroyView() has run.
        binding = null;
    }
}
