package com.umeng.message.common;

import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;
import android.text.TextUtils;

import java.util.UUID;

public class DeviceInfo {

    public static String getFallbackDeviceId(Context context) {
        return getDin(context);
    }

    public static String getFallbackPushToken(Context context) {
        // A name-based (MD5) UUID of the device id with its dashes removed. It is 32 hex
        // characters and always the same for the same id.
        return UUID.nameUUIDFromBytes(getDin(context).getBytes()).toString().replace("-", "");
    }

    /**
     * The device's ANDROID_ID, or the install id when the device has none.
     */
    public static String getDin(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return TextUtils.isEmpty(id) ? getUmid(context) : id;
    }

    /**
     * An id made once per install and kept.
     */
    public static synchronized String getUmid(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("umeng_device", Context.MODE_PRIVATE);
        String umid = prefs.getString("umid", null);
        // Synchronized, so two first calls in one process cannot store different ids.
        if (umid == null) {
            umid = UUID.randomUUID().toString();
            prefs.edit().putString("umid", umid).apply();
        }
        return umid;
    }
}
