/*
 * Declares three methods that each take a JSONObject and may throw JSONException; one also takes a
 * String and an int.
 */
package com.umeng.message.common.a;

import org.json.JSONException;
import org.json.JSONObject;

public interface b {

    void n(JSONObject jsonObject)  throws JSONException;

    void a(JSONObject jsonObject, String tag, int response) throws JSONException;

    void o( JSONObject jsonObject) throws JSONException;

}
