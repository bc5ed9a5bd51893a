package com.umeng.message;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The SDK's settings, read from SharedPreferences; nothing in this part writes them, so unset
 * values read as null, 0, or true for the push switch.
 */
class PushConfig {

    private static PushConfig instance;

    final Context context;

    private PushConfig(Context context) {
        this.context = context;
    }

    /**
     * synchronized, so threads racing the first call still create one instance; later contexts are
     * ignored.
     */
    static synchronized PushConfig getInstance(Context context) {
        if (instance == null) {
            // Keeps the application context, not the caller's, so the singleton never holds an
            // Activity.
            instance = new PushConfig(context.getApplicationContext());
        }
        return instance;
    }

    String getDeviceId() {
        return prefs().getString("device_id", null);
    }

    String getPushToken() {
        return prefs().getString("push_token", null);
    }

    String getDeviceToken() {
        return prefs().getString("device_token", null);
    }

    String getTestDeviceSign() {
        return prefs().getString("test_device_sign", null);
    }

    int getMsgCount() {
        return prefs().getInt("msg_count", 0);
    }

    int getNotifyCount() {
        return prefs().getInt("notify_count", 0);
    }

    int getCacheSize() {
        return prefs().getInt("cache_size", 0);
    }

    int getMaxRetries() {
        return prefs().getInt("max_retries", 0);
    }

    boolean isPushEnabled() {
        return prefs().getBoolean("push_enabled", true);
    }

    String getAppSecret() {
        return prefs().getString("app_secret", null);
    }

    String getMessageSecret() {
        return prefs().getString("message_secret", null);
    }

    private SharedPreferences prefs() {
        // Looked up on every read; the platform caches the instance per name, so repeated calls
        // stay cheap.
        return context.getSharedPreferences("umeng_push", Context.MODE_PRIVATE);
    }

    void removeTempKey(String key) {
        // Each call starts a new thread and returns before TempKeyCleaner has run.
        new Thread(new TempKeyCleaner(this, key)).start();
    }
}
