package callbacks;

import com.belrara.allflexiload.ui.fragments.RechargeGvnPaymentHistoryFragment;

/** The recharge payments given. */
public class RechargeGvnPaymentCallback extends ListCallback {
    public RechargeGvnPaymentCallback(RechargeGvnPaymentHistoryFragment fragment) {
        super(fragment, "rch_gvn", PAYMENTS, fragment.binding.recycler);
    }
}
