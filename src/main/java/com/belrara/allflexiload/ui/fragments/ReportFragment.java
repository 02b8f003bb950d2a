/*
 * Inflates the report layout and only checks that a view with id text_gallery exists, throwing
 * NullPointerException with its resource name if it does not. Nothing is bound, fetched or stored,
 * so onDestroyView only calls through to Fragment.
 */
package com.belrara.allflexiload.ui.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.belrara.allflexiload.R;

import views.ViewFinder;

public class ReportFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_report, container, false);
        // The lookup is used only for this null check; the view found is not kept.
        if ((TextView) ViewFinder.findById(root, R.id.text_gallery) == null) {
            String resourceName = root.getResources().getResourceName(R.id.text_gallery);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        // The cast requires the layout's root to be a RelativeLayout, or ClassCastException is
        // thrown.
        return (RelativeLayout) root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
