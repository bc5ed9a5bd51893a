/*
 * After the new login password is saved, clears stored login data and opens SetPwdSuccessFragment
 * in ContainerFullActivity with the incoming "type". It then posts GetPwdOkEvent and finishes the
 * current activity.
 */
package com.ixlelia.nb.ui.fragment;

import android.content.Context;
import android.os.Bundle;

import com.ixlelia.nb.app.App;
import com.ixlelia.nb.callback.GetPwdOkEvent;
import com.ixlelia.nb.http.HttpSubscriber;
import com.ixlelia.nb.ui.activity.ContainerFullActivity;

import org.greenrobot.eventbus.EventBus;

class SetPwdSubscriber extends HttpSubscriber<Object> {

    final SetPwdFragment setPwdFragment;

    SetPwdSubscriber(SetPwdFragment fragment, Context context) {
        super(context);
        setPwdFragment = fragment;
    }

    @Override
    protected void onSuccess(Object obj) {
        // Login data is cleared first, so the old session is gone before the success page opens
        // and before event listeners run.
        App.instance.clearLoginData();
        Bundle bundle = new Bundle();
        bundle.putString("page_title", "找回登录密码成功");
        bundle.putString("page_name", "SetPwdSuccessFragment");
        Bundle args = setPwdFragment.getArguments();
        if(args!=null){
            bundle.putInt("type", args.getInt("type"));
        }
        setPwdFragment.openActivity(ContainerFullActivity.class, bundle);
        EventBus.getDefault().post(new GetPwdOkEvent());
        setPwdFragment.activity.finish();
    }
}
