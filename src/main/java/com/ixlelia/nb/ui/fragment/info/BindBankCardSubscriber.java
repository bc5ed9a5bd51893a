/*
 * After a successful card binding, shows a success toast, opens ContainerActivity on the
 * BankCardFragment page and finishes the current activity.
 */
package com.ixlelia.nb.ui.fragment.info;

import android.content.Context;
import android.os.Bundle;

import com.ixlelia.nb.http.HttpSubscriber;
import com.ixlelia.nb.ui.activity.ContainerActivity;
import com.ixlelia.nb.util.ToastUtil;

class BindBankCardSubscriber extends HttpSubscriber<Object> {
    final BindBankCardFragment bindBankCardFragment;

    BindBankCardSubscriber(BindBankCardFragment fragment, Context context) {
        super(context);
        bindBankCardFragment = fragment;
    }

    @Override
    protected void onSuccess(Object data) {
        ToastUtil.showToast("绑卡成功");
        Bundle bundle = new Bundle();
        bundle.putString("page_title", "绑定银行卡");
        bundle.putString("page_name", "BankCardFragment");
        bindBankCardFragment.openActivity(ContainerActivity.class, bundle);
        // Finishing after openActivity removes the binding form from the back stack, so going back
        // does not return to it.
        bindBankCardFragment.activity.finish();
    }
}
