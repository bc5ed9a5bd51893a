/*
 * On success, opens ContainerActivity on the BindBankCardFragment page with a title, then finishes
 * the current activity so the new page replaces this one.
 */
package com.ixlelia.nb.ui.fragment.info;

import android.os.Bundle;

import com.ixlelia.nb.http.HttpSubscriber;
import com.ixlelia.nb.ui.activity.ContainerActivity;

class BankCardNavigateSubscriber extends HttpSubscriber<Object> {
    final BankCardFragment bankCardFragment;

    BankCardNavigateSubscriber(BankCardFragment fragment) {
        bankCardFragment = fragment;
    }

    @Override
    protected void onSuccess(Object data) {
        Bundle bundle = new Bundle();
        bundle.putString("page_title", "绑定银行卡");
        bundle.putString("page_name", "BindBankCardFragment");
        bankCardFragment.openActivity(ContainerActivity.class, bundle);
        bankCardFragment.activity.finish();
    }
}
