package com.umeng.message;

import android.content.ContentResolver;
import android.database.Cursor;

import com.umeng.message.provider.ProviderContract;

/**
 * Deletes the row stored under one temp key through the provider.
 */
class TempKeyCleaner implements Runnable {
  final String key;
  final PushConfig host;
  
  TempKeyCleaner (PushConfig host, String key) {
    this.host = host;
    this.key = key;
  }
  
  @Override
  public void run() {
    Cursor cursor = null;
    try {
      ContentResolver resolver = host.context.getContentResolver();
      ProviderContract.initialize(host.context);
      // The query only checks that the provider answers; the delete runs only when a cursor comes
      // back.
      cursor = resolver.query(ProviderContract.contentUri, new String[] {"tempvalue"}, null, null, null);
      if (cursor != null) {
        resolver = host.context.getContentResolver();
        ProviderContract.initialize(host.context);
        resolver.delete(ProviderContract.contentUri, "tempkey=?", new String[] {key});
      }
    } catch (Exception ex) {
      // Any provider failure is swallowed, so a failed cleanup leaves the row in place.
      ex.printStackTrace();
    } finally {
      if (cursor != null) {
        cursor.close();
      }
    }

  }

}
