package com.umeng.message;

/**
 * Captures tag arguments so trackTag can run later off the caller's thread.
 */
class TrackTagTask implements Runnable {
  final String tag;
  final String name;
  final String value;
  final UTrack track;
  
  TrackTagTask(UTrack track, String tag, String name, String value) {
    super();
    this.track = track;
    this.tag = tag;
    this.name = name;
    this.value = value;
    
  }

  @Override
  public void run() {
    track.trackTag(tag, name, value);
  }

}
