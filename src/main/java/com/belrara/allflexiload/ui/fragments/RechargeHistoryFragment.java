/*
 * Inflates the recharge history layout, looks up the branch field and then the list, and wraps
 * them with the LinearLayoutCompat root in a RechargeHistoryBinding. Once both views are found, it
 * queues a getRechargeHistory request with MainActivity's static credentials, and a
 * RechargeHistoryCallback receives this fragment. A missing view ends view creation with a
 * NullPointerException naming that view's id. The binding field is set between a successful
 * onCreateView and onDestroyView, and null otherwise.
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

import bindings.RechargeHistoryBinding;

import network.RetrofitClient;

import views.ViewFinder;

import callbacks.RechargeHistoryCallback;

public class RechargeHistoryFragment extends Fragment {
    /**
     * Public field that stays null if onCreateView throws, because it is assigned only after both
     * lookups succeed.
     */
    public RechargeHistoryBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View root_view = inflater.inflate(R.layout.fragment_recharge_history, container, false);
        // id of the view currently looked up, reported if it is missing
        int id = R.id.et_branch;
        MaterialAutoCompleteTextView etBranch = (MaterialAutoCompleteTextView) ViewFinder.findById(root_view,
                R.id.et_branch);
        // The lookups are nested so the recycler is looked up only after et_branch is found, and
        // id is moved forward just before each lookup.
        if (etBranch != null) {
            id = R.id.recycler;
            RecyclerView recycler = (RecyclerView) ViewFinder.findById(root_view, R.id.recycler);
            if (recycler != null) {
                // The inflated root must be a LinearLayoutCompat, or this cast throws
                // ClassCastException. The binding is assigned before the request is queued so the
                // callback's fragment already holds it.
                binding = new RechargeHistoryBinding((LinearLayoutCompat) root_view, etBranch, recycler);
                // Only exceptions raised while the call is obtained and queued are caught; the
                // request's own success or failure goes to the callback.
                try {
                    RetrofitClient.getInstance().getApi().getRechargeHistory(MainActivity.username, MainActivity.password)
                            .enqueue(new RechargeHistoryCallback(this));
                } catch (Exception e) {
                    Toast.makeText(requireContext(), "Error.!\n" + e.getMessage(), Toast.LENGTH_SHORT).show();
                }
                LinearLayoutCompat root;
                // Both cases return binding.root, so the value switched on does not
                // change what is returned.
                switch (binding.variant) {
                    case 2:
                        root = binding.root;
                        break;
                    default:
                        root = binding.root;
                        break;
                }
                return root;
            }
        }
        // Example: et_branch is found and the recycler is not, so id was set to R.id.recycler and
        // the message names the recycler. If et_branch itself is missing, id is still
        // R.id.et_branch.
        String resourceName = root_view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the binding's view references once super.onDestroyView() has run.
        binding = null;
    }
}
