package callbacks;

import com.belrara.allflexiload.ui.fragments.MBankingHistoryFragment;

/** The mobile-banking requests, narrowed by branch and counter. */
public class MBankingHistoryCallback extends ListCallback {
    public MBankingHistoryCallback(MBankingHistoryFragment fragment) {
        super(fragment, null, REQUESTS, fragment.binding.recycler,
                fragment.binding.etBranch, fragment.binding.etCounter);
    }
}
