package com.ixlelia.nb.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.ixlelia.nb.app.App;

/**
 * <p/>
 * 检测网络
 */
public class NetworkUtil {

    /**
     * Check the device to make sure it has the Internet capability.
     *
     * @return {@code true} if the Internet Connection exits. Otherwise,
     * return {@code false}.
     */
    public static boolean isConnected() {
        // True only when there is an active network that is connected; a missing service also
        // counts as offline.
        NetworkInfo info = fetchNetworkInfo(App.getContext());
        return (info != null && info.isConnected());
    }

    /**
     * Needs ACCESS_NETWORK_STATE at runtime; the lint check is suppressed, not satisfied.
     */
    @SuppressLint("MissingPermission")
    private static NetworkInfo fetchNetworkInfo(Context context) {
        ConnectivityManager service = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (service == null) {
            return null;
        }
        return service.getActiveNetworkInfo();
    }

}
