package com.ixlelia.nb.http;

import android.support.v4.app.Fragment;

import com.ixlelia.nb.app.App;
import com.ixlelia.nb.util.PreferenceStore;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.ObservableTransformer;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the Retrofit API for the configured host; every request carries the stored token.
 */
public class HttpManager {

    private static ApiService api;
    private static String apiHost;

    /**
     * Rebuilt whenever App.getConfig().apiHost has changed since the last call.
     */
    public static ApiService getApi() {
        String host = App.getConfig().getApiHost();
        if (api == null || !host.equals(apiHost)) {
            OkHttpClient client = new OkHttpClient.Builder()
                    .addInterceptor(new TokenInterceptor())
                    .build();
            api = new Retrofit.Builder()
                    .baseUrl(host)
                    .client(client)
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .addConverterFactory(GsonConverterFactory.create())
                    .build()
                    .create(ApiService.class);
            apiHost = host;
        }
        return api;
    }

    /**
     * Runs the request on the io scheduler and delivers the result on the main thread.
     */
    public static <T> ObservableTransformer<T, T> handleObservable(Fragment owner) {
        return new IoMainTransformer<>();
    }

    /**
     * Headers for pages loaded in a WebView.
     */
    public static Map<String, String> getHeaders() {
        Map<String, String> headers = new HashMap<>();
        headers.put("token", PreferenceStore.getString("token"));
        return headers;
    }
}
