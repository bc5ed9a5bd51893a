package com.ixlelia.nb.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.ixlelia.nb.app.App;

public class MiscUtils {

    /**
     * 6-20 characters of letters and digits, with at least one of each.
     */
    public static boolean isValidPassword(String password) {
        // The whole string must match, and the lookaheads need a digit and a letter: "abc123"
        // passes, "abcdef" and "abc-123" fail. A null password throws.
        return password.matches("^(?=.*[0-9])(?=.*[A-Za-z])[0-9A-Za-z]{6,20}$");
    }

    /**
     * Shows the icon only while the text is non-empty.
     */
    public static void setVisibilityByText(ImageView imageView, String text) {
        imageView.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
    }

    public static String getAppVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // Returns an empty string, not null, when the package lookup fails.
            return "";
        }
    }

    public static boolean isAlipayInstalled(Context context) {
        try {
            context.getPackageManager().getPackageInfo("com.eg.android.AlipayGphone", 0);
            // Only whether the package exists matters; the returned package info is discarded.
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static String getDeviceId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /**
     * Keeps the first head and last tail characters and stars the rest, e.g. "6222********1234".
     */
    public static String maskString(String text, int head, int tail) {
        // This also covers head + tail greater than the length, where the substrings below would
        // throw.
        if (text.length() <= head + tail) {
            return text;
        }
        StringBuilder masked = new StringBuilder(text.substring(0, head));
        // One star per hidden character: 16 characters with head 4 and tail 4 give 8 stars.
        for (int i = head; i < text.length() - tail; i++) {
            masked.append('*');
        }
        return masked.append(text.substring(text.length() - tail)).toString();
    }

    /**
     * Starts an activity from the application context, so it needs a new task.
     */
    public static void startActivityNewTask(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(App.getContext(), cls);
        intent.putExtras(bundle);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        App.getContext().startActivity(intent);
    }
}
