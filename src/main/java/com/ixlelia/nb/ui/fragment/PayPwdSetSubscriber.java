package com.ixlelia.nb.ui.fragment;

import android.content.Context;

import com.ixlelia.nb.callback.GetPayPwdOkEvent;
import com.ixlelia.nb.http.HttpSubscriber;
import com.ixlelia.nb.util.ToastUtil;

import org.greenrobot.eventbus.EventBus;

class PayPwdSetSubscriber extends HttpSubscriber<Object> {
    final SetPayPwdFragment setPayPwdFragment;

    PayPwdSetSubscriber(SetPayPwdFragment fragment, Context context) {
        super(context);
        setPayPwdFragment = fragment;
    }

    @Override
    protected void onSuccess(Object obj) {
        ToastUtil.showToast("交易密码设置成功");
        // GetPayPwdOkEvent is posted before the screen finishes, so screens that show the trade
        // password state can refresh.
        EventBus.getDefault().post(new GetPayPwdOkEvent());
        setPayPwdFragment.activity.finish();
    }
}
