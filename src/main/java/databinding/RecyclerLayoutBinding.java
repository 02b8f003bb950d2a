package databinding;

import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

/** The layout of the screens that hold only a list; the variant that tells them apart is not kept. */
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
