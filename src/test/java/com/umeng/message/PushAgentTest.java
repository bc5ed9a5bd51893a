package com.umeng.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import java.io.File;
import java.nio.file.Files;
import java.util.Collections;
import java.util.List;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import com.umeng.message.common.DeviceInfo;
import com.umeng.message.support.MessageStore;

@RunWith(RobolectricTestRunner.class)
public class PushAgentTest {

    private PushAgent agent;
    private UTrack track;
    /** The context the SDK's singletons kept from the first test. */
    private Context context;
    private MessageStore store;

    @Before
    public void setUp() {
        // The SDK keeps its singletons across tests, so all stored state is cleared here rather
        // than relying on a new application.
        agent = PushAgent.getInstance(RuntimeEnvironment.getApplication());
        track = UTrack.getInstance(RuntimeEnvironment.getApplication());
        context = track.context;
        store = MessageStore.getInstance(context);
        // Closed before its database file is deleted; later calls are expected to reopen it empty.
        store.close();
        context.deleteDatabase("umeng_message.db");
        // These files are the envelopes sent() reads, so each test starts with nothing sent.
        for (File file : context.getFilesDir().listFiles()) {
            file.delete();
        }
        context.getSharedPreferences("umeng_push", Context.MODE_PRIVATE).edit().clear().commit();
        // Static flags and delays also outlive a test. Zero delays leave queued work due at once
        // for idle().
        UTrack.busy = false;
        UTrack.delayed = false;
        track.initialDelay = 0;
        track.randomDelay = 0;
    }

    @Test
    public void deviceIdAndPushTokenFallBackWhenNothingIsStored() {
        String id = agent.getDeviceId();
        assertFalse(id.isEmpty());
        assertEquals(DeviceInfo.getFallbackDeviceId(context), id);
        assertEquals(DeviceInfo.getFallbackPushToken(context), agent.getPushToken());

        context.getSharedPreferences("umeng_push", Context.MODE_PRIVATE).edit()
                .putString("device_id", "stored-id").putString("push_token", "stored-token").commit();
        assertEquals("stored-id", agent.getDeviceId());
        assertEquals("stored-token", agent.getPushToken());
    }

    @Test
    public void scheduleTrackAddsTheRandomDelayOnlyWhenEnabled() {
        // Both guards set, so scheduleTrack only sets the delays here.
        UTrack.busy = true;
        UTrack.delayed = true;
        agent.scheduleTrack();
        // The base delay is set whatever the flags are; the random part stays zero until enable().
        assertEquals(10000L, track.initialDelay);
        assertEquals(0L, track.randomDelay);

        PushAgent.enable();
        boolean jitter = false;
        // Over twenty draws at least one nonzero value is expected, and each must lie in [0,
        // maxDelay).
        for (int i = 0; i < 20; i++) {
            agent.scheduleTrack();
            assertTrue(track.randomDelay >= 0 && track.randomDelay < TrackConfig.maxDelay);
            jitter |= track.randomDelay > 0;
        }
        assertTrue(jitter);
    }

    @Test
    public void trackingRegistersReplaysTagsAndUploadsLogs() throws Exception {
        // Queued before tracking starts, so the run must replay the tag and upload the log.
        store.addPending("tag", "name", "value");
        store.addLog("msg-1", 1, 1000L, "payload");

        track.setRandomDelay(0);
        idle();

        assertFalse(UTrack.busy);
        JSONObject register = new JSONObject(sent("umpx_push_register").get(0)).getJSONObject("body");
        assertEquals(agent.getDeviceId(), register.getString("device_id"));
        assertEquals(agent.getPushToken(), register.getString("push_token"));
        assertEquals(1, sent("umpx_push_tags").size());
        assertTrue(store.getPendingEntries().isEmpty());
        JSONObject log = new JSONObject(sent("umpx_push_logs").get(0)).getJSONObject("body")
                .getJSONArray("push").getJSONObject(0);
        assertEquals("msg-1", log.getString("msg_id"));
        assertEquals(1000L, log.getLong("ts"));
        assertTrue(store.getLogEntries().isEmpty());
    }

    @Test
    public void busyAndDelayedHoldRepeatedRequests() throws Exception {
        UTrack.busy = true;
        UTrack.delayed = true;
        track.trackRegister();
        track.trackEvent("msg-1", 1, 1000L, "payload");
        idle();
        assertTrue(sent("umpx_push_register").isEmpty());
        assertTrue(sent("umpx_push_logs").isEmpty());
        assertEquals(1, store.getLogEntries().size());

        UTrack.busy = false;
        UTrack.delayed = false;
        track.trackRegister();
        track.sendLogs();
        idle();
        assertEquals(1, sent("umpx_push_register").size());
        assertEquals(1, sent("umpx_push_logs").size());
        assertFalse(UTrack.busy);
        // After the send, delayed is set again while busy is released.
        assertTrue(UTrack.delayed);
    }

    @Test
    public void logsAndTagsAreDroppedOnlyAfterAnAcceptedUpload() throws Exception {
        // A directory where the log server stand-in saves makes it answer with an exception.
        File logs = new File(context.getFilesDir(), "umpx_push_logs");
        File tags = new File(context.getFilesDir(), "umpx_push_tags");
        logs.mkdir();
        tags.mkdir();
        track.postEvent("msg-1", 2, 1000L, "payload");
        track.postTag("tag", "name", "value");
        idle();
        idle();
        // A failed upload keeps both entries for a later try.
        assertEquals(1, store.getLogEntries().size());
        assertEquals(1, store.getPendingEntries().size());

        logs.delete();
        tags.delete();
        UTrack.delayed = false;
        track.sendLogs();
        idle();
        assertTrue(store.getLogEntries().isEmpty());
        assertTrue(store.getPendingEntries().isEmpty());
        assertEquals(1, sent("umpx_push_logs").size());
        assertEquals(1, sent("umpx_push_tags").size());
    }

    /** Waits for the tasks already due on UTrack's executor. */
    private void idle() throws Exception {
        // Relies on the executor running tasks in submission order.
        track.executor.submit(() -> { }).get();
    }

    /** The envelopes the log server stand-in saved for a path. */
    private List<String> sent(String path) throws Exception {
        File file = new File(context.getFilesDir(), path);
        // No file means nothing was sent; each line is one envelope.
        return file.isFile() ? Files.readAllLines(file.toPath()) : Collections.emptyList();
    }
}
