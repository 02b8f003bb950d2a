package network;

import android.os.Handler;
import android.os.Looper;

import retrofit2.Retrofit;

public class RetrofitClient {
    /** System property that holds the server's address; it points at this machine unless set. */
    public static final String BASE_URL = "allflexiload.url";
    private static RetrofitClient instance;
    private final ApiService api;

    private RetrofitClient() {
        Handler main = new Handler(Looper.getMainLooper());
        api = new Retrofit.Builder()
                .baseUrl(System.getProperty(BASE_URL, "http://127.0.0.1:8080/"))
                .callbackExecutor(main::post)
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
