package callbacks;

import com.belrara.allflexiload.ui.fragments.MBankingGvnPaymentHistoryFragment;

/** The mobile-banking payments given. */
public class GvnPaymentHistoryCallback extends ListCallback {
    public GvnPaymentHistoryCallback(MBankingGvnPaymentHistoryFragment fragment) {
        super(fragment, "mbank_gvn", PAYMENTS, fragment.binding.recycler);
    }
}
