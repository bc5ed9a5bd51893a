package com.umeng.message;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;

import java.util.Random;

import com.umeng.commonsdk.debug.UMLog;
import com.umeng.message.common.DeviceInfo;
import com.umeng.message.manager.MessageManager;
import com.umeng.message.util.SdkInitializer;

/**
 * Process-wide entry point holding the message handlers and the callbacks.
 */
public class PushAgent {

    private static final String TAG = PushAgent.class.getName();

    private static PushAgent instance;

    private Context context;
    private MessageHandler sessionHandler;
    private MessageHandler statHandler;
    private MessageHandler registerHandler;
    private ErrorCallback errorCallback;
    private ResultCallback resultCallback;
    private Handler mainHandler;
    private MessageManager storage;
    /**
     * Static, so one enable() call affects every caller in the process.
     */
    private static boolean enabled = false;//默认为不启动
    private boolean autoTrack = true;
    public static boolean DEBUG = false;//调试

    private boolean started = false;

    private PushAgent() {
    }

    /**
     * A failure while building the handlers is logged and not thrown, so those fields may stay
     * null.
     */
    private PushAgent(Context cxt) {
        try {
            this.context = cxt;
            storage = MessageManager.initialize(cxt);
            sessionHandler = new SessionHandler();
            statHandler = new StatHandler();
            registerHandler = new RegisterHandler();
            SdkInitializer.init(cxt);
        } catch (Exception exc) {
            UMLog.mutlInfo(TAG, 0, new String[] {"PushAgent初始化失败", exc.getMessage()});
        }
        // Built outside the try, so a failed setup still gets a main-thread handler.
        mainHandler = new MainHandler(this, cxt.getMainLooper());
    }

    public static synchronized PushAgent getInstance(Context cxt) {
        if (instance == null) {
            // Keeps the application context so that no Activity is held by the singleton.
            instance = new PushAgent(cxt.getApplicationContext());
        }
        return instance;
    }

    public MessageHandler getSessionHandler() {
        return sessionHandler;
    }

    public MessageHandler getStatHandler() {
        return statHandler;
    }

    public MessageHandler getRegisterHandler() {
        return registerHandler;
    }

    public String getDeviceId() {
        PushConfig config = PushConfig.getInstance(context);
        String id = config.getDeviceId();
        // An empty stored id falls back to one derived from the device.
        if (TextUtils.isEmpty(id)) {
            id = DeviceInfo.getFallbackDeviceId(context);
        }
        return id;
    }

    public String getPushToken() {
        PushConfig config = PushConfig.getInstance(context);
        String token = config.getPushToken();
        if (TextUtils.isEmpty(token)) {
            token = DeviceInfo.getFallbackPushToken(context);
        }
        return token;
    }

    public void scheduleTrack() {
        // Tracking always starts 10000 ms (10 s) after scheduling.
        UTrack.getInstance(context).setInitialDelay(10000L);
        long random = 0L;
        if (isEnabled()) {
            // The jitter stays zero unless enable() was called. The remainder lies strictly inside
            // ±maxDelay before abs; for example, -12345 % 10000 = -2345, which gives 2345.
            random = Math.abs(new Random().nextLong() % TrackConfig.maxDelay);
        }
        UTrack.getInstance(context).setRandomDelay(random);
    }

    public int getMsgCount() {
        PushConfig config = PushConfig.getInstance(context);
        return config.getMsgCount();
    }
    
    public int getNotifyCount() {
        PushConfig config = PushConfig.getInstance(context);
        return config.getNotifyCount();
    }

    public int getCacheSize() {
        PushConfig config = PushConfig.getInstance(context);
        return config.getCacheSize();
    }

    public int getMaxRetries() {
        PushConfig config = PushConfig.getInstance(context);
        return config.getMaxRetries();
    }

    public static void enable() {
        enabled = true;
    }

    public static boolean isEnabled() {
        return enabled;
    }

    public ErrorCallback getErrorCallback() {
        return errorCallback;
    }

    public ResultCallback getResultCallback() {
        return resultCallback;
    }

    /**
     * Checks for the update agent by class lookup; a missing class gives false.
     */
    public boolean isUpdateAgentPresent() {
        Class<?> updateClazz = null;
        boolean updatePresent = false;
        try {
            updateClazz = Class.forName("com.umeng.update.UmengUpdateAgent");
        } catch (ClassNotFoundException exc) {
            exc.printStackTrace();
        }
        if (updateClazz != null) {
            updatePresent = true;
        }
        return updatePresent;
    }
    
    public boolean isPushEnabled(){
        PushConfig conf = PushConfig.getInstance(context);
        return conf.isPushEnabled();
    }
    
    public String getAppSecret(){
        PushConfig conf = PushConfig.getInstance(context);
        return conf.getAppSecret();
    }

    public String getMessageSecret() {
        PushConfig config = PushConfig.getInstance(context);
        return config.getMessageSecret();
    }
}
