/*
 * Holds a list screen's recycler and its root layout; the root is reachable only through getRoot.
 */
package databinding;

import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

public class RecyclerLayoutBinding {
    private final RelativeLayout root;
    public final RecyclerView recycler;

    public RecyclerLayoutBinding(RelativeLayout root, RecyclerView recycler, int variant) {
        this.root = root;
        this.recycler = recycler;
    }

    public RelativeLayout getRoot() {
        return root;
    }
}
