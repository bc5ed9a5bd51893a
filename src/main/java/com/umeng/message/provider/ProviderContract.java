package com.umeng.message.provider;

import android.content.Context;
import android.net.Uri;

/**
 * Where MessageProvider serves the temp key/value rows (columns tempkey, tempvalue).
 */
public class ProviderContract {

    /**
     * Null until initialize runs.
     */
    public static Uri contentUri;

    public static void initialize(Context context) {
        contentUri = Uri.parse("content://" + context.getPackageName() + ".umeng.message/temp");
    }
}
