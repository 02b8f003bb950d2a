/*
 * Lists only records whose "kind" is "rch_rcv", with no dropdown filters.
 */
package callbacks;

import com.belrara.allflexiload.ui.fragments.RechargeRcvPaymentHistoryFragment;

public class RechargeRcvPaymentCallback extends ListCallback {
    public RechargeRcvPaymentCallback(RechargeRcvPaymentHistoryFragment fragment) {
        super(fragment, "rch_rcv", fragment.binding.recycler);
    }
}
