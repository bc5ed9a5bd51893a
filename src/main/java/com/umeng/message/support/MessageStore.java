package com.umeng.message.support;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;

/**
 * The SDK's private database: tags waiting to be sent, event logs waiting to be uploaded, and the
 * temp rows MessageProvider serves.
 */
public class MessageStore extends SQLiteOpenHelper {

    private static MessageStore instance;

    private MessageStore(Context context) {
        // Schema version 1. onUpgrade does nothing, so raising this number alone leaves the old
        // tables unchanged.
        super(context, "umeng_message.db", null, 1);
    }

    public static synchronized MessageStore getInstance(Context context) {
        if (instance == null) {
            // The application context is kept, since the instance lives in a static field.
            instance = new MessageStore(context.getApplicationContext());
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // No table has a key or unique constraint. addPending avoids duplicate pending rows
        // itself.
        db.execSQL("CREATE TABLE pending (tag TEXT, name TEXT, value TEXT)");
        db.execSQL("CREATE TABLE logs (msg_id TEXT, action_type INTEGER, ts INTEGER, payload TEXT)");
        db.execSQL("CREATE TABLE temp (tempkey TEXT, tempvalue TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /**
     * A copy, since sending the entries changes the table.
     */
    public ArrayList<PendingEntry> getPendingEntries() {
        ArrayList<PendingEntry> entries = new ArrayList<>();
        try (Cursor cursor = getReadableDatabase().rawQuery("SELECT tag, name, value FROM pending", null)) {
            while (cursor.moveToNext()) {
                PendingEntry entry = new PendingEntry();
                entry.tag = cursor.getString(0);
                entry.name = cursor.getString(1);
                entry.value = cursor.getString(2);
                entries.add(entry);
            }
        }
        return entries;
    }

    /**
     * A copy of every stored log row, in no set order.
     */
    public ArrayList<LogEntry> getLogEntries() {
        ArrayList<LogEntry> entries = new ArrayList<>();
        try (Cursor cursor = getReadableDatabase().rawQuery("SELECT msg_id, action_type, ts, payload FROM logs", null)) {
            while (cursor.moveToNext()) {
                LogEntry entry = new LogEntry();
                entry.msgId = cursor.getString(0);
                entry.actionType = cursor.getInt(1);
                entry.timestamp = cursor.getLong(2);
                entry.payload = cursor.getString(3);
                entries.add(entry);
            }
        }
        return entries;
    }

    public void addPending(String tag, String name, String value) {
        // Deleting the same triple first leaves at most one row for it, so repeated calls do not
        // pile up.
        removePending(tag, name, value);
        getWritableDatabase().execSQL("INSERT INTO pending VALUES (?, ?, ?)", new Object[] {tag, name, value});
    }

    public void removePending(String tag, String name, String value) {
        // IS rather than =, so a null tag, name or value matches a NULL column.
        getWritableDatabase().execSQL("DELETE FROM pending WHERE tag IS ? AND name IS ? AND value IS ?",
                new Object[] {tag, name, value});
    }

    public void addLog(String msgId, int actionType, long timestamp, String payload) {
        // Not deduplicated: the same event added twice gives two rows, and one removeLog deletes
        // both.
        getWritableDatabase().execSQL("INSERT INTO logs VALUES (?, ?, ?, ?)",
                new Object[] {msgId, actionType, timestamp, payload});
    }

    public void removeLog(String msgId, int actionType, long timestamp) {
        // msg_id uses IS so a null id matches; action_type and ts must match exactly.
        getWritableDatabase().execSQL("DELETE FROM logs WHERE msg_id IS ? AND action_type = ? AND ts = ?",
                new Object[] {msgId, actionType, timestamp});
    }

    public static class PendingEntry {
        public String tag;
        public String name;
        public String value;
    }

    public static class LogEntry {
        public long timestamp;
        public String payload;
        public String msgId;
        public int actionType;
    }
}
