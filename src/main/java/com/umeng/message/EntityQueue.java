package com.umeng.message;

import android.annotation.TargetApi;
import android.os.Build;

import java.util.LinkedList;

import com.umeng.message.entity.MessageEntity;

/**
 * Process-wide FIFO of message entities; push appends at the tail and poll takes from the head.
 * The list is not synchronized.
 */
public class EntityQueue {
    private static EntityQueue instance;
    private LinkedList<MessageEntity> entries = new LinkedList<MessageEntity>();

    private EntityQueue() {

    }

    public static synchronized EntityQueue getInstance() {
        if (instance == null) {
            instance = new EntityQueue();
        }
        return instance;
    }

    public void push(MessageEntity entry) {
        entries.addLast(entry);
    }

    @TargetApi(Build.VERSION_CODES.GINGERBREAD)
    public MessageEntity poll() {
        // Returns null when the queue is empty.
        return entries.pollFirst();
    }

    public void remove(MessageEntity entry) {
        entries.remove(entry);
    }
    
    public int size(){
        return entries.size();
    }

    /**
     * Hands out the live list, so callers' changes alter the queue itself.
     */
    public LinkedList<MessageEntity> getEntries() {
        return entries;
    }

}
