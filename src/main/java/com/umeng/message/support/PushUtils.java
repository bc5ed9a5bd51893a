package com.umeng.message.support;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class PushUtils {

    public static boolean isBlank(String s) {
        // Null, empty and whitespace-only strings are blank; " a " is not.
        return s == null || s.trim().isEmpty();
    }

    /**
     * Whether the log server can be reached directly, that is whether a network is connected.
     */
    @SuppressWarnings("deprecation")
    public static boolean isServiceAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        // No active network gives null info and false; a network that is still connecting also
        // gives false.
        return info != null && info.isConnected();
    }
}
