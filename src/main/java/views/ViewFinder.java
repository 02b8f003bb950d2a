package views;

import android.view.View;

public class ViewFinder {
    /** The view with this id in the root's tree, or null when there is none. */
    public static View findById(View root, int id) {
        return root.findViewById(id);
    }
}
