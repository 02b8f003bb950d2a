/*
 * Lists every drive history record in the screen's recycler, with no kind check and no dropdowns.
 */
package callbacks;

import com.belrara.allflexiload.ui.fragments.DriveHistoryFragment;

public class DriveHistoryCallback extends ListCallback {
    public DriveHistoryCallback(DriveHistoryFragment fragment) {
        super(fragment, null, fragment.binding.recycler);
    }
}
