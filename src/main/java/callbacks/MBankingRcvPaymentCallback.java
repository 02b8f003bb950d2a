/*
 * Lists only records whose "kind" is "mbank_rcv", with no dropdown filters.
 */
package callbacks;

import com.belrara.allflexiload.ui.fragments.MBankingRcvPaymentHistoryFragment;

public class MBankingRcvPaymentCallback extends ListCallback {
    public MBankingRcvPaymentCallback(MBankingRcvPaymentHistoryFragment fragment) {
        super(fragment, "mbank_rcv", fragment.binding.recycler);
    }
}
