/*
 * After a successful password change, shows a toast asking the user to log in again, opens
 * LoginFragment in a new ContainerActivity and finishes the current activity.
 */
package com.ixlelia.nb.ui.fragment;

import android.content.Context;
import android.os.Bundle;

import com.ixlelia.nb.http.HttpSubscriber;
import com.ixlelia.nb.ui.activity.ContainerActivity;
import com.ixlelia.nb.util.ToastUtil;

class ChangePwdSubscriber extends HttpSubscriber<Object> {
    final ChangePwdFragment changePwdFragment;

    ChangePwdSubscriber(ChangePwdFragment fragment, Context context) {
        super(context);
        changePwdFragment = fragment;
    }

    @Override
    protected void onSuccess(Object obj) {
        ToastUtil.showToast("密码修改成功，请重新登录");
        Bundle bundle = new Bundle();
        bundle.putString("page_title", "登录");
        bundle.putString("page_name", "LoginFragment");
        changePwdFragment.openActivity(ContainerActivity.class, bundle);
        // finish() runs after the launch, so the password screen does not stay behind the login
        // page.
        changePwdFragment.activity.finish();
    }
}
