/*
 * Completes registration. It reads a token from the response map, stores it under "token" in
 * PreferenceStore, shows a toast, posts LoginedEvent and finishes the activity.
 */
package com.ixlelia.nb.ui.fragment;

import android.content.Context;
import android.text.TextUtils;

import com.ixlelia.nb.event.LoginedEvent;
import com.ixlelia.nb.http.HttpSubscriber;
import com.ixlelia.nb.util.PreferenceStore;
import com.ixlelia.nb.util.ToastUtil;

import org.greenrobot.eventbus.EventBus;

import java.util.Map;

class RegisterSubscriber extends HttpSubscriber {

    final RegisterFragment registerFragment;

    RegisterSubscriber(RegisterFragment fragment, Context context) {
        super(context);
        registerFragment = fragment;
    }

    @Override
    protected void onSuccess(Object obj) {
        // The raw result is cast unchecked to a string map; a missing or empty token leaves the
        // screen open with no message.
        handleToken((Map<String, String>) obj);
    }

    protected void handleToken(Map<String, String> map) {
        String token = map.get("token");
        if (!TextUtils.isEmpty(token)) {
            PreferenceStore.putString("token", token);
            ToastUtil.showToast("注册成功");
            EventBus.getDefault().post(new LoginedEvent());
            registerFragment.activity.finish();
        }
    }
}
