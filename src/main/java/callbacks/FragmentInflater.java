package callbacks;

import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

public class FragmentInflater {
    /** Inflates a layout with the fragment's own inflater, so its theme and widgets apply. */
    public static View inflate(Fragment fragment, int layout, ViewGroup parent, boolean attach) {
        return fragment.getLayoutInflater().inflate(layout, parent, attach);
    }
}
