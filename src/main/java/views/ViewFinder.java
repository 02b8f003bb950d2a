/*
 * Static helper returning the view with the given id under root, via findViewById.
 */
package views;

import android.view.View;

public class ViewFinder {
    public static View findById(View root, int id) {
        return root.findViewById(id);
    }
}
