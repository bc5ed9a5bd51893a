package com.ixlelia.nb.http;

import com.ixlelia.nb.util.PreferenceStore;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * Adds the stored token to every request.
 */
class TokenInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        return chain.proceed(chain.request().newBuilder()
                .header("token", PreferenceStore.getString("token"))
                .build());
    }
}
