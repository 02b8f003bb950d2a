package callbacks;

import com.belrara.allflexiload.ui.fragments.MBankingRcvPaymentHistoryFragment;

/** The mobile-banking payments received. */
public class MBankingRcvPaymentCallback extends ListCallback {
    public MBankingRcvPaymentCallback(MBankingRcvPaymentHistoryFragment fragment) {
        super(fragment, "mbank_rcv", PAYMENTS, fragment.binding.recycler);
    }
}
