/*
 * Shows the drive history screen by inflating a layout whose only required view is the recycler
 * and wrapping it in a RecyclerLayoutBinding with variant 4. It then queues a drive history
 * request with MainActivity's static credentials, and the reply goes to DriveHistoryCallback
 * together with this fragment. Errors thrown while queuing show as a toast, and the binding is
 * cleared when the view is destroyed.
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

import callbacks.DriveHistoryCallback;

public class DriveHistoryFragment extends Fragment {
    public RecyclerLayoutBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_drive_history, container, false);
        RecyclerView recycler = (RecyclerView) ViewFinder.findById(view, R.id.recycler);
        // If the recycler is missing, view creation stops with an exception that names the
        // resource id.
        if (recycler == null) {
            String resourceName = view.getResources().getResourceName(R.id.recycler);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        binding = new RecyclerLayoutBinding((RelativeLayout) view, recycler, 4);
        try {
            RetrofitClient
                    .getInstance()
                    .getApi()
                    .getDriveHistory(MainActivity.username, MainActivity.password)
                    .enqueue(new DriveHistoryCallback(this));
        } catch (Exception exception) {
            Toast.makeText(requireContext(), "Error.!\n" + exception.getMessage(), Toast.LENGTH_SHORT).show();
        }

        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared so the destroyed views can be released even though the fragment remains.
        binding = null;
    }
}
