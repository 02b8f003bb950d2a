/*
 * Looks up the add-balance dialog's views by id in its inflated layout. HomeClickListener code 4
 * offers the services in etService, requires all three inputs before sendBtn sends them, and
 * closes the dialog from cancelBtn.
 */
package databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;

import com.belrara.allflexiload.R;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;

public class ServiceDialogBinding {
    public final View root;
    public final MaterialAutoCompleteTextView etService, etAmount, etTrId;
    public final AppCompatButton sendBtn, cancelBtn;

    public ServiceDialogBinding(View root) {
        this.root = root;
        etService = root.findViewById(R.id.et_service);
        etAmount = root.findViewById(R.id.et_amount);
        etTrId = root.findViewById(R.id.et_trid);
        sendBtn = root.findViewById(R.id.sendBtn);
        cancelBtn = root.findViewById(R.id.cancelBtn);
    }
}
