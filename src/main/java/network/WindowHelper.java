package network;

import android.graphics.drawable.ColorDrawable;
import android.view.Window;

public class WindowHelper {
    /** Gives a dialog's window a plain background of the given colour; 0 is clear, so its card shows alone. */
    public static void apply(int color, Window window) {
        if (window != null) window.setBackgroundDrawable(new ColorDrawable(color));
    }
}
