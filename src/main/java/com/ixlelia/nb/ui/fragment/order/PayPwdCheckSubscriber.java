/*
 * Handles the reply to a check of whether the user has a transaction password, on behalf of a
 * SubmitOrderFragment. A reply of "0" opens a container page that hosts the set-password screen.
 * Any other non-empty reply opens the fragment's password dialog. An empty or null reply does
 * nothing.
 */
package com.ixlelia.nb.ui.fragment.order;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.ixlelia.nb.http.HttpSubscriber;
import com.ixlelia.nb.ui.activity.ContainerActivity;

class PayPwdCheckSubscriber extends HttpSubscriber {

    final SubmitOrderFragment fragment;

    PayPwdCheckSubscriber(SubmitOrderFragment fragment, Context context) {
        super(context);
        this.fragment = fragment;
    }

    @Override
    protected void onSuccess(Object obj) {
        // The cast assumes the successful payload is a String; any other type throws
        // ClassCastException here.
        handleCheckResult((String) obj);
    }

    /**
     * 检查结果
     */
    protected void handleCheckResult(String result) {
        if (!TextUtils.isEmpty(result)) {
            if (TextUtils.equals("0", result)) {// 未设置交易密码
                Bundle bundle = new Bundle();
                bundle.putString("page_title", "设置交易密码");
                // This branch runs only when result equals "0", so the parsed type put in the
                // bundle is always 0.
                bundle.putInt("type", Integer.parseInt(result));
                bundle.putString("page_name", "SetPayPwdFragment");
                fragment.openActivity(ContainerActivity.class, bundle);
            } else {
                // 提交申请
                fragment.showPayPwdDialog();
            }
        }
    }
}
