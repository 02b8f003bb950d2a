/*
 * Looks up the drive dialog's views by id in its inflated layout. HomeClickListener uses
 * etOperator and rgType to request packages and closeBtn to dismiss the dialog, and
 * DrivePackagesCallback fills etPackage.
 */
package databinding;

import android.view.View;
import android.widget.RadioGroup;

import androidx.appcompat.widget.AppCompatButton;

import com.belrara.allflexiload.R;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;

public class DrivePackDialog {
    public final View root;
    public final MaterialAutoCompleteTextView etOperator, etPackage;
    public final RadioGroup rgType;
    public final AppCompatButton closeBtn;

    public DrivePackDialog(View root) {
        this.root = root;
        etOperator = root.findViewById(R.id.et_operator);
        rgType = root.findViewById(R.id.rg_type);
        etPackage = root.findViewById(R.id.et_package);
        closeBtn = root.findViewById(R.id.closeBtn);
    }
}
