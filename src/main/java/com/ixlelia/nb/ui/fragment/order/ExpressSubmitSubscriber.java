/*
 * After the logistics info is submitted successfully, shows a message dialog, and
 * ExpressSubmitFinishCallback finishes the activity once the user confirms it.
 */
package com.ixlelia.nb.ui.fragment.order;

import android.content.Context;

import com.ixlelia.nb.http.HttpSubscriber;
import com.ixlelia.nb.util.DialogUtils;

/**
 * 物流信息填写接口请求回调
 */
class ExpressSubmitSubscriber extends HttpSubscriber<Object> {
    final ExpressInfoFragment expressFragment;

    ExpressSubmitSubscriber(ExpressInfoFragment expressFragment, Context context) {
        super(context);
        this.expressFragment = expressFragment;
    }

    @Override
    protected void onSuccess(Object object) {
        // The response object is not read; success alone triggers the dialog.
        DialogUtils.showMessageDialog(expressFragment.activity, "物流信息已提交",
                false, new ExpressSubmitFinishCallback(this));
    }
}
