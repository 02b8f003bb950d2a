/*
 * Holds the views of the recharge history screen. RechargeHistoryCallback fills recycler and uses
 * etBranch as its only dropdown, which filters on the "branch" field.
 */
package bindings;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.MaterialAutoCompleteTextView;

public class RechargeHistoryBinding {
    public final int variant = 2;
    public final LinearLayoutCompat root;
    public final MaterialAutoCompleteTextView etBranch;
    public final RecyclerView recycler;

    public RechargeHistoryBinding(LinearLayoutCompat root, MaterialAutoCompleteTextView etBranch,
                                  RecyclerView recycler) {
        this.root = root;
        this.etBranch = etBranch;
        this.recycler = recycler;
    }
}
