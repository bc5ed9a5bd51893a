package com.umeng.message.provider;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

import com.umeng.message.support.MessageStore;

/**
 * Serves the temp rows of the message store at ProviderContract.contentUri; they are only read
 * and deleted.
 */
public class MessageProvider extends ContentProvider {

    @Override
    public boolean onCreate() {
        // Opens nothing here; the store is opened on the first query or delete.
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        // The uri is not examined. Every query reads the temp table with the caller's projection,
        // selection and order.
        return MessageStore.getInstance(getContext()).getReadableDatabase()
                .query("temp", projection, selection, selectionArgs, null, null, sortOrder);
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        // Returns the number of deleted rows. A null selection deletes every temp row.
        return MessageStore.getInstance(getContext()).getWritableDatabase().delete("temp", selection, selectionArgs);
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        // Rows cannot be added or changed through this provider; insert and update both throw.
        throw new UnsupportedOperationException();
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException();
    }
}
