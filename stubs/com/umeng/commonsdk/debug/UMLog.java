// Stand-in for the Umeng common SDK's logger (com.umeng.umsdk:common; the served jar's classes
// carry no stack map frames, so this JVM refuses to load them): writes to android.util.Log, level 0
// as an error and any other level as debug.
package com.umeng.commonsdk.debug;

import android.text.TextUtils;
import android.util.Log;

public class UMLog {

    public static void mutlInfo(String tag, int level, String... msgs) {
        Log.println(level == 0 ? Log.ERROR : Log.DEBUG, tag, TextUtils.join(" ", msgs));
    }
}
