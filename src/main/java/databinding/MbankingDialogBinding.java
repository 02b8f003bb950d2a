/*
 * Holds the views of the dialog that sends a service request. SendButtonListener reads etNumber,
 * etAmount and etPin trimmed, requires each one, and sends etType's text as typed.
 */
package databinding;

import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;

import com.google.android.material.textfield.MaterialAutoCompleteTextView;

public class MbankingDialogBinding {
    public final CardView root;
    public final AppCompatButton cancelBtn, sendBtn;
    /**
     * etType's text goes out as the request's "type" field without trimming or any check.
     */
    public final MaterialAutoCompleteTextView etAmount, etNumber, etPin, etType;
    public final TextView titleTv;
    public final int variant;

    public MbankingDialogBinding(CardView root, AppCompatButton cancelBtn, MaterialAutoCompleteTextView etAmount,
                                 MaterialAutoCompleteTextView etNumber, MaterialAutoCompleteTextView etPin,
                                 MaterialAutoCompleteTextView etType, AppCompatButton sendBtn, TextView titleTv,
                                 int variant) {
        this.root = root;
        this.cancelBtn = cancelBtn;
        this.etAmount = etAmount;
        this.etNumber = etNumber;
        this.etPin = etPin;
        this.etType = etType;
        this.sendBtn = sendBtn;
        this.titleTv = titleTv;
        this.variant = variant;
    }
}
