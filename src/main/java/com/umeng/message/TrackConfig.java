package com.umeng.message;

/**
 * Holds only a constant and keeps no instance state.
 */
class TrackConfig {

    /** Upper bound in ms of the random delay PushAgent.scheduleTrack adds once enabled. */
    static final long maxDelay = 10000L;
}
