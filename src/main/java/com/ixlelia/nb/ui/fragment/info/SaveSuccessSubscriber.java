/*
 * On a successful save request, shows a "保存成功" toast and finishes RealNameFragment's activity,
 * closing the screen; the response body is not read.
 */
package com.ixlelia.nb.ui.fragment.info;

import android.content.Context;

import com.ixlelia.nb.http.HttpSubscriber;
import com.ixlelia.nb.util.ToastUtil;

class SaveSuccessSubscriber extends HttpSubscriber<Object> {
    final RealNameFragment fragment;

    SaveSuccessSubscriber(RealNameFragment fragment, Context context) {
        super(context);
        this.fragment = fragment;
    }

    @Override
    protected void onSuccess(Object response) {
        ToastUtil.showToast("保存成功");
        fragment.activity.finish();
    }
}
