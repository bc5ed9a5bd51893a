// Stand-in for the Umeng common SDK's client for the SDK's own log server (com.umeng.umsdk:common;
// the served jar's classes carry no stack map frames, so this JVM refuses to load them). The server
// cannot be reached, so each envelope is appended as one JSON line to files/<path> of the app, and
// the answer says how much is saved, or holds the "exception" when the envelope could not be saved.
package com.umeng.commonsdk.stateless;

import android.content.Context;
import android.os.Build;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

public class UMSLEnvelopeBuild {

    public static Context mContext;

    private final File dir;

    public UMSLEnvelopeBuild() {
        dir = mContext.getFilesDir();
    }

    /**
     * The envelope every request starts from, with the sender's identity under "header".
     */
    public JSONObject buildSLBaseHeader(Context context) throws JSONException {
        JSONObject header = new JSONObject();
        header.put("package_name", context.getPackageName());
        header.put("os_version", Build.VERSION.RELEASE);
        return new JSONObject().put("header", header);
    }

    public JSONObject buildSLEnvelope(Context context, JSONObject header, JSONObject body, String path) throws JSONException {
        File file = new File(dir, path);
        JSONObject envelope = new JSONObject().put("header", header.opt("header")).put("body", body);
        try (FileWriter writer = new FileWriter(file, true)) {
            writer.write(envelope + "\n");
        } catch (IOException ex) {
            return new JSONObject().put("exception", ex.toString());
        }
        return new JSONObject().put("saved", file.length());
    }
}
