package com.umeng.message;

import android.content.Context;

import com.umeng.message.entity.PushMessage;

class SessionHandler implements MessageHandler {

    /**
     * Ignores every session message; handle has no effect.
     */
    @Override
    public void handle(Context cxt, PushMessage msg) {
    }
}
