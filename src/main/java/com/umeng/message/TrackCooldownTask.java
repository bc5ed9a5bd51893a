package com.umeng.message;

class TrackCooldownTask implements Runnable {

  final UTrack track;
  
  TrackCooldownTask(UTrack track) {
    this.track = track;
  }
  
  @Override
  public void run() {
    try {
      // Holds the delayed flag for 30 s before clearing it.
      Thread.sleep(30000L);
      UTrack.delayed = false;
    } catch (InterruptedException ex) {
      // If interrupted, delayed stays true.
      ex.printStackTrace();
    }
  }

}
