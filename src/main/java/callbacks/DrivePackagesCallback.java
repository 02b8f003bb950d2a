/*
 * Fills the drive dialog's package dropdown with one operator's packages from the package reply.
 * Each kept package shows its name, price and "Tk". The text field is then cleared so no earlier
 * choice remains.
 */
package callbacks;

import android.widget.ArrayAdapter;

import com.belrara.allflexiload.R;
import com.belrara.allflexiload.ui.fragments.HomeFragment;

import databinding.DrivePackDialog;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DrivePackagesCallback extends ReplyCallback {
    private final DrivePackDialog dialog;
    private final String drive;

    public DrivePackagesCallback(HomeFragment fragment, DrivePackDialog dialog, String drive) {
        super(fragment);
        this.dialog = dialog;
        this.drive = drive;
    }

    @Override
    protected void onReply(Object reply) throws JSONException {
        JSONArray packages = (JSONArray) reply;
        List<String> names = new ArrayList<>();
        for (int i = 0; i < packages.length(); i++) {
            JSONObject pack = packages.getJSONObject(i);
            // Only packages whose "operator" equals drive are kept. If a field is missing,
            // getString throws, and the whole reply ends in the error Toast.
            if (drive.equals(pack.getString("operator"))) {
                // For example, name "1GB" and price "50" give "1GB - 50 Tk".
                names.add(pack.getString("name") + " - " + pack.getString("price") + " Tk");
            }
        }
        dialog.etPackage.setAdapter(new ArrayAdapter<>(fragment.requireContext(),
                R.layout.support_simple_spinner_dropdown_item, names));
        // Passing false stops the cleared text from filtering the list or opening it.
        dialog.etPackage.setText("", false);
    }
}
