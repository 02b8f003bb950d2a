/*
 * Each history screen supplies a kind, its recycler and zero to two dropdowns. onReply keeps the
 * records of that kind and fills each dropdown with the distinct values of its field. filter then
 * turns the rows that pass every dropdown into text for RowAdapter, and picking a dropdown item
 * reruns filter.
 */
package callbacks;

import android.widget.ArrayAdapter;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import adapters.RowAdapter;

import com.belrara.allflexiload.R;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.TreeSet;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import static adapters.CustomerListAdapter.ALL;

/** Lists records of one kind (null: all), narrowed by the dropdowns: branch, then counter. */
public class ListCallback extends ReplyCallback {
    /**
     * Parallel to filters: filters[0] matches "branch" and filters[1] matches "counter", so a
     * single dropdown always filters on branch.
     */
    private static final String[] FILTER_KEYS = {"branch", "counter"};
    private final String kind;
    private final RecyclerView recycler;
    private final MaterialAutoCompleteTextView[] filters;
    /**
     * Records of the wanted kind; filter reads them again on every pick.
     */
    private final List<JSONObject> rows = new ArrayList<>();
    private final RowAdapter adapter = new RowAdapter();

    ListCallback(Fragment fragment, String kind, RecyclerView recycler, MaterialAutoCompleteTextView... filters) {
        super(fragment);
        this.kind = kind;
        this.recycler = recycler;
        this.filters = filters;
    }

    @Override
    protected void onReply(Object reply) throws JSONException {
        JSONArray records = (JSONArray) reply;
        for (int i = 0; i < records.length(); i++) {
            JSONObject row = records.getJSONObject(i);
            // optString gives "" for a missing "kind", so such rows are kept only when kind is
            // null.
            if (kind == null || kind.equals(row.optString("kind"))) rows.add(row);
        }
        for (int i = 0; i < filters.length; i++) {
            Collection<String> values = new TreeSet<>();
            for (JSONObject row : rows) values.add(row.optString(FILTER_KEYS[i]));
            fill(filters[i], values, this::filter);
        }
        recycler.setAdapter(adapter);
        filter();
    }

    private void filter() {
        List<String> shown = new ArrayList<>();
        for (JSONObject row : rows) {
            boolean keep = true;
            for (int i = 0; i < filters.length; i++) {
                String picked = filters[i].getText().toString();
                // A row stays only if every dropdown reads ALL or equals the row's value for that
                // dropdown's key.
                keep &= picked.equals(ALL) || picked.equals(row.optString(FILTER_KEYS[i]));
            }
            if (!keep) continue;
            StringBuilder text = new StringBuilder();
            for (Iterator<String> keys = row.keys(); keys.hasNext(); ) {
                String key = keys.next();
                if (!key.equals("kind")) {
                    // Every field except "kind" becomes one line with its key capitalised; for
                    // example, "amount": "50" gives "Amount: 50". trim then drops the final
                    // newline.
                    text.append(key.substring(0, 1).toUpperCase()).append(key.substring(1)).append(": ")
                            .append(row.optString(key)).append('\n');
                }
            }
            shown.add(text.toString().trim());
        }
        adapter.setItems(shown);
    }

    static void fill(MaterialAutoCompleteTextView dropdown, Collection<String> values, Runnable onPick) {
        List<String> items = new ArrayList<>(values);
        // ALL goes first, ahead of the sorted values.
        items.add(0, ALL);
        dropdown.setAdapter(new ArrayAdapter<>(dropdown.getContext(), R.layout.support_simple_spinner_dropdown_item,
                items));
        // Passing false keeps the dropdown from filtering its list down to "All" when the text is
        // set.
        dropdown.setText(ALL, false);
        dropdown.setOnItemClickListener((parent, view, position, id) -> onPick.run());
    }
}
