package callbacks;

import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

public class FragmentInflater {
    public static View inflate(Fragment fragment, int layout, ViewGroup parent, boolean attach) {
        return fragment.getLayoutInflater().inflate(layout, parent, attach);
    }
}
