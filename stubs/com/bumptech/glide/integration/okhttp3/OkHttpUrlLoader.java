// Stand-in for Glide's okhttp3 integration: fetches GlideUrls with the given OkHttp client.
package com.bumptech.glide.integration.okhttp3;

import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.ModelLoaderFactory;

import java.io.IOException;
import java.io.InputStream;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

public class OkHttpUrlLoader {

    public static class Factory implements ModelLoaderFactory<GlideUrl, InputStream> {
        private final Call.Factory client;

        public Factory(Call.Factory client) {
            this.client = client;
        }

        @Override
        public InputStream open(GlideUrl url) throws IOException {
            Response response = client.newCall(new Request.Builder().url(url.toStringUrl()).build()).execute();
            if (!response.isSuccessful()) {
                response.close();
                throw new IOException("HTTP " + response.code() + " for " + url.toStringUrl());
            }
            return response.body().byteStream();
        }
    }
}
