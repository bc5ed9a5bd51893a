package com.umeng.message;

import org.json.JSONObject;

import com.umeng.commonsdk.debug.UMLog;
import com.umeng.message.support.PushUtils;

/**
 * Builds the register request and uploads it.
 */
class RegisterTrackTask implements Runnable {

    final UTrack track;

    RegisterTrackTask(UTrack track) {
        this.track = track;
    }

    @Override
    public void run() {
        try {
            JSONObject body = track.buildRegisterRequest();
            UMLog.mutlInfo(UTrack.TAG, 2, new String[] {"trackRegister-->request:" + body.toString()});
            String sign = track.getTestDeviceSign();
            if (!PushUtils.isBlank(sign)) {
                UMLog.mutlInfo(UTrack.TAG, 2, new String[] {"TestDevice sign =" + sign});
                // The test-device sign is added only when it is not blank.
                body.put("TD", sign);
            }
            UTrack.uploader.upload(body);

        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {
            // Runs even on failure, so a later register request is never blocked by a stuck busy
            // flag.
            UTrack.busy = false;
        }

    }

}
