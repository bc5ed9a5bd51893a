/*
 * After the SMS code is verified, opens the next step in a new ContainerActivity, chosen by the
 * fragment's pageName. "PayPwdSmsFragment" leads to SetPayPwdFragment with type 0, and any other
 * name leads to SetPwdFragment. The current activity is not finished.
 */
package com.ixlelia.nb.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.ixlelia.nb.http.HttpSubscriber;
import com.ixlelia.nb.ui.activity.ContainerActivity;

class PwdSmsVerifySubscriber extends HttpSubscriber<Object> {

    final PwdSmsFragment pwdSmsFragment;

    PwdSmsVerifySubscriber(PwdSmsFragment fragment, Context context) {
        super(context);
        pwdSmsFragment = fragment;
    }

    @Override
    protected void onSuccess(Object obj) {
        // TextUtils.equals returns false for a null pageName, so a missing name takes the
        // SetPwdFragment branch.
        if(TextUtils.equals("PayPwdSmsFragment", pwdSmsFragment.pageName)){
            // 支付密码
            Bundle bundle = new Bundle();
            bundle.putString("page_title", "设置交易密码");
            bundle.putInt("type", 0);
            bundle.putString("page_name", "SetPayPwdFragment");
            pwdSmsFragment.openActivity(ContainerActivity.class, bundle);
        }else {
            Bundle bundle = new Bundle();
            bundle.putString("page_title", "找回密码");
            bundle.putString("page_name", "SetPwdFragment");
            Bundle args = pwdSmsFragment.getArguments();
            // Without arguments no "type" is put at all; with arguments that lack "type", getInt
            // gives 0.
            if(args!=null){
                bundle.putInt("type", args.getInt("type"));
            }
            pwdSmsFragment.openActivity(ContainerActivity.class, bundle);
        }
    }
}
