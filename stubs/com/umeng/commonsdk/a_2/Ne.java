// Stand-in for the Umeng common SDK's logger (com.umeng.commonsdk, not served here): writes to
// android.util.Log, level 0 as an error and any other level as debug.
package com.umeng.commonsdk.a_2;

import android.text.TextUtils;
import android.util.Log;

public class Ne {

    public static void a(String tag, int level, String[] msgs) {
        Log.println(level == 0 ? Log.ERROR : Log.DEBUG, tag, TextUtils.join(" ", msgs));
    }
}
