package com.umeng.message;

/**
 * Captures one event's arguments so trackEvent can run later on another thread.
 */
class TrackEventTask implements Runnable {
  final String eventName;
  final int eventType;
  final long eventValue;
  final String label;
  final UTrack track;

  TrackEventTask(UTrack track, String eventName, int eventType, long eventValue, String label) {
    super();
    this.track = track;
    this.eventName = eventName;
    this.eventType = eventType;
    this.eventValue = eventValue;
    this.label = label;
  }

  @Override
  public void run() {
    track.trackEvent(eventName, eventType, eventValue, label);
  }

}
