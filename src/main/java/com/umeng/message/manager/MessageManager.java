package com.umeng.message.manager;

import android.content.Context;

import com.umeng.message.support.MessageStore;

public class MessageManager {

    private static MessageManager instance;

    /**
     * Opens the message store once, creating its tables on the first start.
     */
    public static synchronized MessageManager initialize(Context context) {
        if (instance == null) {
            MessageStore.getInstance(context).getWritableDatabase();
            // The instance holds no state. Later calls only return it and never touch the store.
            instance = new MessageManager();
        }
        return instance;
    }
}
