/*
 * Lists all recharge history records, narrowed by branch through the screen's single dropdown.
 */
package callbacks;

import com.belrara.allflexiload.ui.fragments.RechargeHistoryFragment;

public class RechargeHistoryCallback extends ListCallback {
    public RechargeHistoryCallback(RechargeHistoryFragment fragment) {
        super(fragment, null, fragment.binding.recycler, fragment.binding.etBranch);
    }
}
