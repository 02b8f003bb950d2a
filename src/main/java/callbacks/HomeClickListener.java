/*
 * Each instance is bound to one action code when it is created, and onClick branches on that code.
 * Dialogs it opens are stored in fragment.dialog, so code 18 and the reply callbacks can dismiss
 * them later. Request codes are passed through REQUESTS to HomeFragment.showMbankingDialog.
 */
package callbacks;

import android.app.AlertDialog;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Toast;

import com.belrara.allflexiload.R;
import com.belrara.allflexiload.ui.fragments.HomeFragment;

import databinding.DrivePackDialog;
import databinding.ServiceDialogBinding;

/** Home taps: 0 more options, 3 refresh, 4 add balance, 9 drive, 18 close; the others open a request. */
public class HomeClickListener implements View.OnClickListener {
    /**
     * Indexed by action code. The null slots belong to codes handled before the lookup; for
     * example, code 6 opens "Recharge".
     */
    private static final String[] REQUESTS = {null, "MNP", "Banking", null, null, "Global", "Recharge", "bKash",
            "Rocket", null, "Nagad", "Upay", "SMS"};
    private final HomeFragment fragment;
    private final int action;

    public HomeClickListener(HomeFragment fragment, int action) {
        this.fragment = fragment;
        this.action = action;
    }

    @Override
    public void onClick(View v) {
        if (action == 0) {
            // The extra options row and the button label switch together.
            boolean shown = fragment.binding.optLay1.getVisibility() == View.VISIBLE;
            fragment.binding.optLay1.setVisibility(shown ? View.GONE : View.VISIBLE);
            fragment.binding.fabShowMore.setText(shown ? "Show More" : "Show Less");
        } else if (action == 3) {
            fragment.refreshBalances();
        } else if (action == 4) {
            ServiceDialogBinding db = new ServiceDialogBinding(inflate(R.layout.service_dialog));
            db.etService.setAdapter(items("bKash", "Rocket", "Nagad", "Upay"));
            // Cancel reuses code 18, which dismisses whatever fragment.dialog currently holds.
            db.cancelBtn.setOnClickListener(new HomeClickListener(fragment, 18));
            db.sendBtn.setOnClickListener(view -> {
                // All three fields must be non-empty before the payment is sent; otherwise only a
                // Toast shows and the dialog stays open.
                if (db.etService.length() == 0 || db.etAmount.length() == 0 || db.etTrId.length() == 0) {
                    Toast.makeText(view.getContext(), "Enter the service, amount and transaction id",
                            Toast.LENGTH_SHORT).show();
                } else {
                    fragment.sendPayment(db.etService.getText().toString(), db.etAmount.getText().toString(),
                            db.etTrId.getText().toString(), db);
                }
            });
            show(db.root);
        } else if (action == 9) {
            DrivePackDialog db = new DrivePackDialog(inflate(R.layout.drive_dialog));
            db.etOperator.setAdapter(items("Grameenphone", "Robi", "Airtel", "Banglalink", "Teletalk"));
            // Runs when an operator is picked or the type changes. Until an operator is chosen,
            // changing the type does nothing.
            Runnable request = () -> {
                if (db.etOperator.length() > 0) {
                    fragment.sendRequest(db.etOperator.getText().toString(), fragment.getPackageType(db.rgType), db);
                }
            };
            db.etOperator.setOnItemClickListener((parent, view, position, id) -> request.run());
            db.rgType.setOnCheckedChangeListener((group, checkedId) -> request.run());
            db.closeBtn.setOnClickListener(new HomeClickListener(fragment, 18));
            show(db.root);
        } else if (action == 18) {
            fragment.dialog.dismiss();
        } else {
            fragment.showMbankingDialog(REQUESTS[action]);
        }
    }

    private View inflate(int layout) {
        // The parent is null because the AlertDialog supplies the container.
        return fragment.getLayoutInflater().inflate(layout, null, false);
    }

    private ArrayAdapter<String> items(String... items) {
        return new ArrayAdapter<>(fragment.requireContext(), R.layout.support_simple_spinner_dropdown_item, items);
    }

    private void show(View root) {
        // This replaces the stored reference, so code 18 always closes the latest dialog.
        fragment.dialog = new AlertDialog.Builder(fragment.requireContext()).setView(root).create();
        fragment.dialog.show();
    }
}
