/*
 * Inflates the RechargeGvn payment history layout and requires its RecyclerView, throwing
 * NullPointerException if it is absent. It binds the RelativeLayout root and the list into a
 * RecyclerLayoutBinding, then queues the same getPaymentHistory request used by the other payment
 * screens, with a RechargeGvnPaymentCallback. The layout, the callback class and the third binding
 * argument are what set it apart from them.
 */
package com.belrara.allflexiload.ui.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.belrara.allflexiload.R;
import com.belrara.allflexiload.ui.activities.MainActivity;

import network.RetrofitClient;

import databinding.RecyclerLayoutBinding;

import views.ViewFinder;

import callbacks.RechargeGvnPaymentCallback;

public class RechargeGvnPaymentHistoryFragment extends Fragment {

    public static final int DEFAULT_INDEX = 0;
    public RecyclerLayoutBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View root_view = inflater.inflate(R.layout.fragment_rch_gvn_payment_history, container, false);
        RecyclerView recycler = (RecyclerView) ViewFinder.findById(root_view, R.id.recycler);
        if (recycler == null) {
            String resourceName = root_view.getResources().getResourceName(R.id.recycler);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        // Created before the request is queued, so the callback, which receives this fragment,
        // finds the binding set. The root must be a RelativeLayout, otherwise this cast throws.
        binding = new RecyclerLayoutBinding((RelativeLayout) root_view, recycler, 7);

        // A synchronous failure while building or queueing the call shows a short Toast with the
        // exception message. The view is still returned, just without a request in flight.
        try {
            RetrofitClient.getInstance().getApi().getPaymentHistory(MainActivity.username, MainActivity.password)
                    .enqueue(new RechargeGvnPaymentCallback(this));
        } catch (Exception e) {
            Toast.makeText(requireContext(), "Error.!\n" + e.getMessage(), Toast.LENGTH_SHORT).show();
        }
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the binding so that the field is non-null only while the fragment's view exists.
        binding = null;
    }
}
