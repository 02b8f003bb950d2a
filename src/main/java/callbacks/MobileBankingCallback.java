/*
 * Reports the add-balance reply, then closes the dialog and refreshes the balances. Every message,
 * errors included, is prefixed with the amount; for example, "500" and "Done" give "500 Tk: Done".
 */
package callbacks;

import com.belrara.allflexiload.ui.fragments.HomeFragment;

import databinding.ServiceDialogBinding;

import org.json.JSONException;
import org.json.JSONObject;

public class MobileBankingCallback extends ReplyCallback {
    private final String amount;

    public MobileBankingCallback(HomeFragment fragment, ServiceDialogBinding binding, String amount) {
        super(fragment);
        this.amount = amount;
    }

    @Override
    protected void onReply(Object reply) throws JSONException {
        HomeFragment home = (HomeFragment) fragment;
        // A missing "message" throws before dismiss, so the dialog stays open and only the error
        // Toast shows.
        show(((JSONObject) reply).getString("message"));
        home.dialog.dismiss();
        home.refreshBalances();
    }

    @Override
    protected void show(String message) {
        super.show(amount + " Tk: " + message);
    }
}
