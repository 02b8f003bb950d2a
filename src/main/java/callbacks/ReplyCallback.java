/*
 * Parses each Retrofit reply body as JSON and passes it to the subclass's onReply. Every error
 * message goes through show, which subclasses override to reset their state.
 */
package callbacks;

import android.widget.Toast;

import androidx.fragment.app.Fragment;

import java.io.IOException;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/** Hands on the reply while the screen shows; a refusal ({"error": message}) or failure goes to a Toast. */
public abstract class ReplyCallback implements Callback<ResponseBody> {
    protected final Fragment fragment;

    protected ReplyCallback(Fragment fragment) {
        this.fragment = fragment;
    }

    protected abstract void onReply(Object reply) throws JSONException;

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        // A reply that arrives after the fragment's view is gone is dropped.
        if (fragment.getView() == null) return;
        try {
            ResponseBody body = response.body();
            // A null body, which Retrofit gives for non-success responses, becomes empty text. The
            // parsed reply may be an object, an array or a plain value.
            Object reply = new JSONTokener(body == null ? "" : body.string()).nextValue();
            if (reply instanceof JSONObject && ((JSONObject) reply).has("error")) {
                show(((JSONObject) reply).getString("error"));
            } else {
                onReply(reply);
            }
        } catch (IOException | JSONException | ClassCastException e) {
            show("Error.!\n" + e.getMessage());
        }
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
        show("Error.!\n" + t.getMessage());
    }

    protected void show(String message) {
        // No Toast is shown once the fragment has left its host.
        if (fragment.getContext() != null) {
            Toast.makeText(fragment.getContext(), message, Toast.LENGTH_SHORT).show();
        }
    }
}
