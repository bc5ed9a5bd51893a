package com.umeng.message.util;

import android.content.Context;

import com.umeng.message.provider.ProviderContract;

public class SdkInitializer {

    public static void init(Context context) {
        // ProviderContract.contentUri stays null until this runs.
        ProviderContract.initialize(context);
    }
}
