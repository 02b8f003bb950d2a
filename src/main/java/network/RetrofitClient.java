/*
 * Lazily builds one shared Retrofit ApiService whose callbacks are posted to the Android main
 * Looper.
 */
package network;

import android.os.Handler;
import android.os.Looper;

import retrofit2.Retrofit;

public class RetrofitClient {
    private static RetrofitClient instance;
    private final ApiService api;

    private RetrofitClient() {
        // The base URL property is read only on the first getInstance, so later changes to it are
        // ignored.
        api = new Retrofit.Builder()
                .baseUrl(System.getProperty("allflexiload.url", "http://127.0.0.1:8080/")) // a setting: this machine
                .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                .build()
                .create(ApiService.class);
    }

    public static synchronized RetrofitClient getInstance() {
        if (instance == null) instance = new RetrofitClient();
        return instance;
    }

    public ApiService getApi() {
        return api;
    }
}
