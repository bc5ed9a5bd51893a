/*
 * Handles the bank-card status reply for MineFragment. An unverified user only gets a toast. A
 * verified user is sent to a container page whose hosted fragment depends on whether a card is
 * already bound.
 */
package com.ixlelia.nb.ui.fragment;

import android.content.Context;
import android.os.Bundle;

import com.ixlelia.nb.http.HttpSubscriber;
import com.ixlelia.nb.ui.activity.ContainerActivity;
import com.ixlelia.nb.util.ToastUtil;
import com.ixlelia.nb.vo.PerfectInfoStatusVo;

class BankCardSubscriber extends HttpSubscriber {
    final MineFragment fragment;

    BankCardSubscriber(MineFragment fragment, Context context) {
        super(context);
        this.fragment = fragment;
    }

    @Override
    protected void onSuccess(Object data) {
        handleBankCardStatus((PerfectInfoStatusVo) data);
    }

    protected void handleBankCardStatus(PerfectInfoStatusVo vo) {
        // Only an isVerified value of exactly 0 blocks here; any other value, such as 1, counts as
        // verified.
        if (vo.getIsVerified() == 0) {
            ToastUtil.showToast("您尚未进行实名认证");
        } else {
            Bundle bundle = new Bundle();
            bundle.putString("page_title", "绑定银行卡");
            // "page_name" picks the fragment that ContainerActivity hosts: isCard 0 opens the
            // binding form, and any other value opens the existing card page.
            if (vo.getIsCard() == 0) {
                bundle.putString("page_name", "BindBankCardFragment");
            } else {
                bundle.putString("page_name", "BankCardFragment");
            }
            fragment.openActivity(ContainerActivity.class, bundle);
        }
    }
}
