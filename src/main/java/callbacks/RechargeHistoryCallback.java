package callbacks;

import com.belrara.allflexiload.ui.fragments.RechargeHistoryFragment;

/** The recharge requests, narrowed by branch. */
public class RechargeHistoryCallback extends ListCallback {
    public RechargeHistoryCallback(RechargeHistoryFragment fragment) {
        super(fragment, null, REQUESTS, fragment.binding.recycler, fragment.binding.etBranch);
    }
}
