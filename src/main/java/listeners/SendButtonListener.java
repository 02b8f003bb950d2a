/*
 * Sends a service request from the banking dialog and also receives its reply. A click is ignored
 * while home.isLoading is set. Otherwise the first empty field among number, amount and PIN is
 * reported, or the request is queued with this object as its callback. On reply, the request id
 * becomes home.pendingRequest, the dialog closes and the status check starts.
 */
package listeners;

import android.view.View;
import android.widget.Toast;

import com.belrara.allflexiload.ui.fragments.HomeFragment;

import callbacks.ReplyCallback;

import databinding.MbankingDialogBinding;

import network.RetrofitClient;

import org.json.JSONException;
import org.json.JSONObject;

public class SendButtonListener extends ReplyCallback implements View.OnClickListener {
    private final MbankingDialogBinding db;
    private final String service;

    public SendButtonListener(HomeFragment fragment, MbankingDialogBinding db, String service) {
        super(fragment);
        this.db = db;
        this.service = service;
    }

    @Override
    public void onClick(View v) {
        HomeFragment home = (HomeFragment) fragment;
        if (home.isLoading) return;
        String number = db.etNumber.getText().toString().trim();
        String amount = db.etAmount.getText().toString().trim();
        String pin = db.etPin.getText().toString().trim();
        // For example, with the number filled and the amount empty, the message is "Enter the
        // amount" whatever the PIN holds.
        String missing = number.isEmpty() ? "number" : amount.isEmpty() ? "amount" : pin.isEmpty() ? "PIN" : null;
        if (missing != null) {
            Toast.makeText(home.requireContext(), "Enter the " + missing, Toast.LENGTH_SHORT).show();
            return;
        }
        // Set before queuing so a second tap cannot send the request twice.
        home.isLoading = true;
        RetrofitClient.getInstance().getApi().sendService(HomeFragment.username, HomeFragment.password, service,
                db.etType.getText().toString(), number, amount, pin).enqueue(this);
    }

    @Override
    protected void onReply(Object reply) throws JSONException {
        HomeFragment home = (HomeFragment) fragment;
        home.pendingRequest = ((JSONObject) reply).getString("id");
        home.dialog.dismiss();
        HomeFragment.checkStatus(home);
    }

    /**
     * Errors clear isLoading so the user can retry; the success path leaves it set, and
     * StatusCallback.show clears it later.
     */
    @Override
    protected void show(String message) {
        ((HomeFragment) fragment).isLoading = false;
        super.show(message);
    }
}
