/*
 * Expands the customer list's search view when the search area is tapped, so a tap anywhere there
 * starts typing.
 */
package listeners;

import android.view.View;

import com.belrara.allflexiload.ui.fragments.CustomerListFragment;

public class SearchLayClickListener implements View.OnClickListener {
    private final CustomerListFragment fragment;

    public SearchLayClickListener(CustomerListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.binding.etKeyword.setIconified(false);
    }
}
