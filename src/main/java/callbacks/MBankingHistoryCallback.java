/*
 * Lists all mobile banking history records, narrowed by branch and then by counter through the
 * screen's two dropdowns.
 */
package callbacks;

import com.belrara.allflexiload.ui.fragments.MBankingHistoryFragment;

public class MBankingHistoryCallback extends ListCallback {
    public MBankingHistoryCallback(MBankingHistoryFragment fragment) {
        super(fragment, null, fragment.binding.recycler, fragment.binding.etBranch, fragment.binding.etCounter);
    }
}
