package callbacks;

import com.belrara.allflexiload.ui.fragments.RechargeRcvPaymentHistoryFragment;

/** The recharge payments received, added balances among them. */
public class RechargeRcvPaymentCallback extends ListCallback {
    public RechargeRcvPaymentCallback(RechargeRcvPaymentHistoryFragment fragment) {
        super(fragment, "rch_rcv", PAYMENTS, fragment.binding.recycler);
    }
}
