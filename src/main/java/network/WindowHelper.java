package network;

import android.graphics.drawable.ColorDrawable;
import android.view.Window;

public class WindowHelper {
    /** A plain background of that colour; 0 is clear, so a dialog's card shows. */
    public static void apply(int color, Window window) {
        window.setBackgroundDrawable(new ColorDrawable(color));
    }
}
