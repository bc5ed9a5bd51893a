/*
 * Completes a login for LoginFragment. A reply carrying a token stores the token, removes the
 * stored "password" entry, shows a toast, posts a LoginedEvent and finishes the activity.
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

class LoginSubscriber extends HttpSubscriber {
    final LoginFragment fragment;
    final String password;

    LoginSubscriber(LoginFragment fragment, Context context, String password) {
        super(context);
        this.fragment = fragment;
        this.password = password;
    }

    @Override
    protected void onSuccess(Object data) {
        onLoginResult((Map<String, String>) data);
    }

    protected void onLoginResult(Map<String, String> map) {
        String token = map.get("token");
        // A reply whose token is missing or empty does nothing, so the login screen stays open.
        if (!TextUtils.isEmpty(token)) {
            PreferenceStore.putString("token", token);
            PreferenceStore.remove("password");
            ToastUtil.showToast("登录成功");
            // The event goes through the default EventBus before finish, reaching any subscribers
            // registered there.
            EventBus.getDefault().post(new LoginedEvent());
            fragment.activity.finish();
        }
    }
}
