package callbacks;

import com.belrara.allflexiload.ui.fragments.DriveHistoryFragment;

/** The drive packages on record. */
public class DriveHistoryCallback extends ListCallback {
    public DriveHistoryCallback(DriveHistoryFragment fragment) {
        super(fragment, null, new String[]{"Date", "Number", "Operator", "Package", "Price", "Status"}, fragment.binding.recycler);
    }
}
