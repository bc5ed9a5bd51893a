package com.umeng.message;

import android.content.Intent;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.umeng.commonsdk.stateless.UMSLEnvelopeBuild;
import com.umeng.message.common.DeviceInfo;
import com.umeng.message.support.MessageStore;
import com.umeng.message.support.PushUtils;

/**
 * Sends the stored log entries as one batch, either directly or through the message service.
 */
class UploadLogsTask implements Runnable {

  final UTrack track;
  
  UploadLogsTask(UTrack track) {
    this.track = track;
  }
  
  @Override
  public void run() {
    try {
      JSONArray entries = new JSONArray();
      ArrayList<MessageStore.LogEntry> items = MessageStore.getInstance(track.context).getLogEntries();
      // With no stored entries nothing is sent.
      if (items != null && items.size() > 0) {
        
        for (int i = 0; i < items.size(); i++) {
          MessageStore.LogEntry log = items.get(i);
          JSONObject entry = new JSONObject();
          entry.put("ts", log.timestamp);
          entry.put("pa", log.payload);
          // Each entry carries the device token read at send time, not at log time.
          entry.put("device_token", PushConfig.getInstance(track.context).getDeviceToken());
          entry.put("msg_id", log.msgId);
          entry.put("action_type", log.actionType);
          entries.put(entry);
        }
        
        // The static context must be set before the client is built and used.
        UMSLEnvelopeBuild.mContext = track.context;
        UMSLEnvelopeBuild client = new UMSLEnvelopeBuild();
        JSONObject header = client.buildSLBaseHeader(track.context);
        // Assumes the header object contains a "header" member; if it is missing, the put below
        // throws a NullPointerException, which the JSONException catch does not handle.
        JSONObject custom = (JSONObject) header.opt("header");
        custom.put("din", DeviceInfo.getDin(track.context));
        custom.put("p_sdk_v", "4.2.0");
        custom.put("umid", DeviceInfo.getUmid(track.context));
        header.put("header", custom);
        
        JSONObject body = new JSONObject();
        body.put("push", entries);
        
        if (PushUtils.isServiceAvailable(track.context)) {
          JSONObject response = client.buildSLEnvelope(track.context, header, body, "umpx_push_logs");
          if (response != null && !response.has("exception")) {
            // Logs are cleared only after a response without an "exception" member, so failed
            // uploads are resent next time.
            track.clearLogs(entries);
          }
        } else {
          JSONObject message = new JSONObject();
          message.put("jsonHeader", header);
          message.put("jsonBody", body);
          Intent intent = new Intent();
          intent.setPackage(track.context.getPackageName());
          // When the service is not available, the payload is handed to this app's own service.
          // The logs are kept here, since success cannot be confirmed.
          intent.setAction("com.umeng.message.message.sendmessage.action");
          intent.putExtra("KEY_UMPX_PATH", "umpx_push_logs");
          intent.putExtra("KEY_SENDMESSAGE", message.toString());
          track.context.startService(intent);
        }
      }
    } catch (JSONException ex) {
      ex.printStackTrace();
    }
  }

}
