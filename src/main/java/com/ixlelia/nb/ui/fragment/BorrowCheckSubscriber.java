package com.ixlelia.nb.ui.fragment;

import android.content.Context;

import com.ixlelia.nb.http.HttpSubscriber;
import com.ixlelia.nb.util.DialogUtils;

class BorrowCheckSubscriber extends HttpSubscriber<Object> {
    final HomeFragment fragment;

    BorrowCheckSubscriber(HomeFragment fragment, Context context) {
        super(context);
        this.fragment = fragment;
    }

    @Override
    protected void onSuccess(Object data) {
        if (fragment.selectedDevice == null) {
            fragment.requestDevices(true);
        } else {
            fragment.openSubmitOrder();
        }
    }

    @Override
    protected void onFailure(String message) {
        DialogUtils.showMessage(fragment.activity, message);
    }
}
