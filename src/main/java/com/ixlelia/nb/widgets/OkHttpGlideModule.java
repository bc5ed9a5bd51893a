/*
 * Makes Glide fetch GlideUrl images through an OkHttpClient configured with the SSL socket factory
 * and trust manager taken from HttpsUtils.
 */
package com.ixlelia.nb.widgets;

import android.content.Context;
import android.support.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Registry;
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.module.AppGlideModule;
import com.ixlelia.nb.http.HttpsUtils;

import java.io.InputStream;

import okhttp3.OkHttpClient;

/**
 * 使用okhttp加载图片
 */
public final class OkHttpGlideModule extends AppGlideModule {

    @Override
    public void registerComponents(@NonNull Context context, @NonNull Glide glide,
                                   @NonNull Registry registry) {
        // 自定义ssl
        HttpsUtils.SslParams sslParams = HttpsUtils.initSslParams(null, null, null);
        OkHttpClient client = new OkHttpClient.Builder()
                .sslSocketFactory(sslParams.sSLSocketFactory, sslParams.trustManager)
                .build();
        // replace swaps Glide's default GlideUrl-to-InputStream loader for this OkHttp-backed one,
        // so URL image loads go through this client.
        registry.replace(GlideUrl.class, InputStream.class, new OkHttpUrlLoader.Factory(client));
        super.registerComponents(context, glide, registry);
    }
}
