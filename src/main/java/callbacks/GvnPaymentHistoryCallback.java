/*
 * Lists only records whose "kind" is "mbank_gvn", with no dropdown filters.
 */
package callbacks;

import com.belrara.allflexiload.ui.fragments.MBankingGvnPaymentHistoryFragment;

public class GvnPaymentHistoryCallback extends ListCallback {
    public GvnPaymentHistoryCallback(MBankingGvnPaymentHistoryFragment fragment) {
        super(fragment, "mbank_gvn", fragment.binding.recycler);
    }
}
