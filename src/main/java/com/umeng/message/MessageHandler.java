package com.umeng.message;

import android.content.Context;

import com.umeng.message.entity.PushMessage;

/**
 * Implementations get the context together with each incoming push message.
 */
public interface MessageHandler {

    public abstract void handle(Context cxt, PushMessage msg);

}
