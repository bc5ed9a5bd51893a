package com.umeng.message;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * Handler bound to the looper it is given, which PushAgent passes as the main looper.
 */
class MainHandler extends Handler {

  final PushAgent owner;

  MainHandler(PushAgent host, Looper looper) {
    super(looper);
    owner = host;
  }

  @Override
  public void handleMessage(Message msg) {
    
    // No message types are handled here yet; everything goes to the default handling.
    super.handleMessage(msg);
  }

}
