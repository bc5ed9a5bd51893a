package com.umeng.message;

import android.content.Context;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.umeng.commonsdk.stateless.UMSLEnvelopeBuild;
import com.umeng.message.support.MessageStore;

/**
 * Sends the register request, tags and event logs; the tasks run on one background executor.
 */
class UTrack {

    static final String TAG = UTrack.class.getName();

    /** A register request is waiting or in flight. */
    static volatile boolean busy = false;
    /** A log upload was started less than 30 s ago. */
    static volatile boolean delayed = false;

    /**
     * Static but assigned in the constructor, so it is null until getInstance has first run.
     */
    static Uploader uploader;

    private static UTrack instance;

    final Context context;
    /**
     * One thread: tasks never overlap, and tasks due at the same moment run in the order they were
     * scheduled, so RetryTask runs before UploadLogsTask.
     */
    final ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor();
    long initialDelay;
    long randomDelay;

    interface Uploader {
        void upload(JSONObject body) throws JSONException;
    }

    private UTrack(Context context) {
        this.context = context;
        uploader = body -> send(body, "umpx_push_register");
    }

    static synchronized UTrack getInstance(Context context) {
        if (instance == null) {
            instance = new UTrack(context.getApplicationContext());
        }
        return instance;
    }

    void setInitialDelay(long delay) {
        initialDelay = delay;
    }

    /**
     * The last of the two delays PushAgent.scheduleTrack sets: tracking starts once both have passed.
     */
    void setRandomDelay(long delay) {
        randomDelay = delay;
        trackRegister();
        sendLogs();
    }

    void trackRegister() {
        // At most one register task is queued at a time. Nothing in this class resets busy.
        if (busy) {
            return;
        }
        busy = true;
        executor.schedule(new RegisterTrackTask(this), initialDelay + randomDelay, TimeUnit.MILLISECONDS);
    }

    /**
     * Replays the pending tags and uploads the stored logs, at most once in 30 s.
     */
    void sendLogs() {
        if (delayed) {
            return;
        }
        // Set before scheduling, so calls made meanwhile return at once. This class never clears
        // it itself.
        delayed = true;
        executor.schedule(new RetryTask(this), initialDelay + randomDelay, TimeUnit.MILLISECONDS);
        executor.schedule(new UploadLogsTask(this), initialDelay + randomDelay, TimeUnit.MILLISECONDS);
        // Runs on its own thread, so it does not queue behind the tasks on the executor.
        new Thread(new TrackCooldownTask(this)).start();
    }

    void postTag(String tag, String name, String value) {
        executor.execute(new TrackTagTask(this, tag, name, value));
    }

    void postEvent(String name, int type, long value, String label) {
        // Waits only randomDelay, without the initialDelay that the register and log tasks add.
        executor.schedule(new TrackEventTask(this, name, type, value, label), randomDelay, TimeUnit.MILLISECONDS);
    }

    JSONObject buildRegisterRequest() throws JSONException {
        PushAgent agent = PushAgent.getInstance(context);
        JSONObject body = new JSONObject();
        body.put("device_id", agent.getDeviceId());
        body.put("push_token", agent.getPushToken());
        body.put("device_token", PushConfig.getInstance(context).getDeviceToken());
        return body;
    }

    String getTestDeviceSign() {
        return PushConfig.getInstance(context).getTestDeviceSign();
    }

    /**
     * Sends one tag; a tag that is not accepted stays pending for RetryTask.
     */
    void trackTag(String tag, String name, String value) {
        MessageStore store = MessageStore.getInstance(context);
        boolean sent = false;
        try {
            JSONObject body = new JSONObject();
            body.put("tag", tag);
            body.put("name", name);
            body.put("value", value);
            // A JSONException leaves sent false, so the tag is kept pending.
            sent = send(body, "umpx_push_tags");
        } catch (JSONException ex) {
            ex.printStackTrace();
        }
        if (sent) {
            store.removePending(tag, name, value);
        } else {
            // addPending drops an identical row first, so repeated failures keep one row.
            store.addPending(tag, name, value);
        }
    }

    /**
     * Stores the event as a log entry (value is its time) for the next log upload.
     */
    void trackEvent(String name, int type, long value, String label) {
        // name becomes msg_id, type becomes action_type, value becomes ts and label becomes the
        // payload.
        MessageStore.getInstance(context).addLog(name, type, value, label);
        sendLogs();
    }

    void clearLogs(JSONArray entries) throws JSONException {
        MessageStore store = MessageStore.getInstance(context);
        for (int i = 0; i < entries.length(); i++) {
            JSONObject entry = entries.getJSONObject(i);
            // A missing msg_id is read as null, which the store matches with IS. A missing
            // action_type or ts throws and leaves the later entries stored.
            store.removeLog((String) entry.opt("msg_id"), entry.getInt("action_type"), entry.getLong("ts"));
        }
    }

    private boolean send(JSONObject body, String path) throws JSONException {
        UMSLEnvelopeBuild.mContext = context;
        UMSLEnvelopeBuild client = new UMSLEnvelopeBuild();
        JSONObject response = client.buildSLEnvelope(context, client.buildSLBaseHeader(context), body, path);
        // A null response, or one with an exception key, counts as not sent.
        return response != null && !response.has("exception");
    }
}
