/*
 * Shows the notice and both balances from the home info reply object, adding " Tk" to each
 * balance; for example, "RECHARGE" "1200" shows as "1200 Tk". A missing key throws after any
 * earlier fields were set, and the reply ends in the error Toast.
 */
package callbacks;

import com.belrara.allflexiload.ui.fragments.HomeFragment;

import databinding.HomeBinding;

import org.json.JSONException;
import org.json.JSONObject;

public class HomeInfoCallback extends ReplyCallback {
    public HomeInfoCallback(HomeFragment fragment) {
        super(fragment);
    }

    @Override
    protected void onReply(Object reply) throws JSONException {
        JSONObject info = (JSONObject) reply;
        HomeBinding binding = ((HomeFragment) fragment).binding;
        binding.noticeTv.setText(info.getString("notice"));
        binding.rechBalance.setText(info.getString("RECHARGE") + " Tk");
        binding.bankBalance.setText(info.getString("MBANK") + " Tk");
    }
}
