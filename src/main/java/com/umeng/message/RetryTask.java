package com.umeng.message;

import java.util.ArrayList;

import com.umeng.commonsdk.debug.UMLog;
import com.umeng.message.support.MessageStore;

/**
 * Replays the tag records still pending in storage.
 */
class RetryTask implements Runnable {
  
  final UTrack track;
  
  RetryTask(UTrack track) {
    this.track = track;
  }

  @Override
  public void run() {
    try {
      MessageStore store = MessageStore.getInstance(track.context);
      ArrayList<MessageStore.PendingEntry> entries = store.getPendingEntries();
      // Each trackTag call may change the pending store while this list is being read.
      for (int i = 0; i < entries.size(); i++) {
        MessageStore.PendingEntry entry = entries.get(i);
        track.trackTag(entry.tag, entry.name, entry.value);
      }
    } catch (Throwable ex) {
      ex.printStackTrace();
      UMLog.mutlInfo(UTrack.TAG, 2, new String[] {ex.toString()});
    }

  }

}
