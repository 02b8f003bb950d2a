/*
 * Holds the customer list screen's views. CustomerListCallback fills recycler, uses etCounter as
 * the counter dropdown and etKeyword's query as the search text, and SearchLayClickListener opens
 * the search view.
 */
package databinding;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.MaterialAutoCompleteTextView;

public class CustomerListBinding {
    public final LinearLayoutCompat root;
    public final MaterialAutoCompleteTextView etCounter;
    /**
     * This is a SearchView rather than a text field, so the filters read it through getQuery.
     */
    public final SearchView etKeyword;
    public final RecyclerView recycler;
    public final LinearLayoutCompat searchLay;
    public final int variant = 0;

    public CustomerListBinding(LinearLayoutCompat root, MaterialAutoCompleteTextView etCounter, SearchView etKeyword,
                               RecyclerView recycler, LinearLayoutCompat searchLay) {
        this.root = root;
        this.etCounter = etCounter;
        this.etKeyword = etKeyword;
        this.recycler = recycler;
        this.searchLay = searchLay;
    }
}
