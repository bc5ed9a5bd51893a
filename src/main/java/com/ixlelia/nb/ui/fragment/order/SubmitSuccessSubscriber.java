/*
 * Takes the order id returned on a successful submission, opens the success page in
 * ContainerFullActivity with that id, and then finishes the hosting activity. An empty or null
 * reply leaves the screen as it is.
 */
package com.ixlelia.nb.ui.fragment.order;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.ixlelia.nb.http.HttpSubscriber;
import com.ixlelia.nb.ui.activity.ContainerFullActivity;

class SubmitSuccessSubscriber extends HttpSubscriber {

    final SubmitOrderFragment fragment;

    SubmitSuccessSubscriber(SubmitOrderFragment fragment, Context context) {
        super(context);
        this.fragment = fragment;
    }

    @Override
    protected void onSuccess(Object obj) {
        onSubmitSuccess((String) obj);
    }

    /**
     * 提交申请成功
     **/
    protected void onSubmitSuccess(String result) {
        if (!TextUtils.isEmpty(result)) {
            Bundle bundle = new Bundle();
            bundle.putString("page_title", "提交订单成功");
            bundle.putString("orderId", result);
            bundle.putString("page_name", "SubmitOrderSuccessFragment");
            fragment.openActivity(ContainerFullActivity.class, bundle);
            // Finishing after starting the next page takes the submit form off the back stack, so
            // Back does not return to it.
            fragment.activity.finish();
        }
    }
}
