/*
 * Holds the views of the mobile banking history screen. MBankingHistoryCallback fills recycler and
 * uses etBranch and etCounter as its branch and counter dropdowns, in that order.
 */
package bindings;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.MaterialAutoCompleteTextView;

public class MBankingHistoryBinding {
    public final LinearLayoutCompat root;
    public final MaterialAutoCompleteTextView etBranch, etCounter;
    public final RecyclerView recycler;

    public MBankingHistoryBinding(LinearLayoutCompat root, MaterialAutoCompleteTextView etBranch,
                                  MaterialAutoCompleteTextView etCounter, RecyclerView recycler) {
        this.root = root;
        this.etBranch = etBranch;
        this.etCounter = etCounter;
        this.recycler = recycler;
    }
}
