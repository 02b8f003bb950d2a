/*
 * Lists only records whose "kind" is "rch_gvn", with no dropdown filters.
 */
package callbacks;

import com.belrara.allflexiload.ui.fragments.RechargeGvnPaymentHistoryFragment;

public class RechargeGvnPaymentCallback extends ListCallback {
    public RechargeGvnPaymentCallback(RechargeGvnPaymentHistoryFragment fragment) {
        super(fragment, "rch_gvn", fragment.binding.recycler);
    }
}
