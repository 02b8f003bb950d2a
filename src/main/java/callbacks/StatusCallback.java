/*
 * Reports the status of the request named by home.pendingRequest, using "Pending" when the reply
 * lacks that key, then refreshes the balances. show clears pendingRequest and isLoading on errors
 * too.
 */
package callbacks;

import com.belrara.allflexiload.ui.fragments.HomeFragment;

import org.json.JSONObject;

public class StatusCallback extends ReplyCallback {
    public StatusCallback(HomeFragment fragment) {
        super(fragment);
    }

    @Override
    protected void onReply(Object reply) {
        HomeFragment home = (HomeFragment) fragment;
        // The message is built before show sets pendingRequest to null, so it still names the
        // request.
        show("Request " + home.pendingRequest + ": " + ((JSONObject) reply).optString(home.pendingRequest, "Pending"));
        home.refreshBalances();
    }

    @Override
    protected void show(String message) {
        HomeFragment home = (HomeFragment) fragment;
        home.pendingRequest = null;
        home.isLoading = false;
        super.show(message);
    }
}
