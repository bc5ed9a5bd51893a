/*
 * Applies the profile-completion status from the server to PerfectInfoFragment. It stores the
 * status, binds it to the layout, sets the five item indicators (verified, phone, operator, card,
 * zhima) and caches the zhima flag in isZhima. When the fragment is in sell mode and every flag is
 * nonzero, it shows a message telling the user they can now submit an order, with
 * PerfectInfoSubmitCallback as its callback.
 */
package com.ixlelia.nb.ui.fragment.info;

import android.content.Context;

import com.ixlelia.nb.http.HttpSubscriber;
import com.ixlelia.nb.util.DialogUtils;
import com.ixlelia.nb.vo.PerfectInfoStatusVo;

class PerfectInfoStatusSubscriber extends HttpSubscriber {
    final PerfectInfoFragment fragment;

    PerfectInfoStatusSubscriber(PerfectInfoFragment fragment, Context context) {
        super(context);
        this.fragment = fragment;
    }

    @Override
    protected void onSuccess(Object response) {
        showStatus((PerfectInfoStatusVo) response);
    }

    protected void showStatus(PerfectInfoStatusVo status) {
        // This is stored first because the setItemStatus calls below read the flags back through
        // fragment.perfectInfoStatus.
        fragment.perfectInfoStatus = status;
        fragment.binding.setPerfectInfoStatusVo(status);
        fragment.setItemStatus(fragment.perfectInfoStatus.getIsVerified(), fragment.binding.certifiedStatusView);
        fragment.setItemStatus(fragment.perfectInfoStatus.getIsPhone(), fragment.binding.phoneStatusView);
        fragment.setItemStatus(fragment.perfectInfoStatus.getIsOperator(), fragment.binding.operatorStatusView);
        fragment.setItemStatus(fragment.perfectInfoStatus.getIsCard(), fragment.binding.cardStatusView);
        fragment.setItemStatus(fragment.perfectInfoStatus.getIsZhima(), fragment.binding.zhimaStatusView);
        fragment.isZhima = fragment.perfectInfoStatus.getIsZhima();

        //资料全部完善后提示去提交订单
        if (fragment.isSell &&
                fragment.perfectInfoStatus.getIsCard() != 0 &&
                fragment.perfectInfoStatus.getIsOperator() != 0 &&
                fragment.perfectInfoStatus.getIsPhone() != 0 &&
                fragment.perfectInfoStatus.getIsVerified() != 0 &&
                fragment.perfectInfoStatus.getIsZhima() != 0) {
            // Any zero flag, or isSell false, skips the prompt. For example, flags verified 1,
            // phone 1, operator 1, card 1, zhima 0 show nothing.
            DialogUtils.showMessageWithCallback(fragment.activity, "您已经完善个人资料，现\n在可以去提交订单了~", new PerfectInfoSubmitCallback(this));
        }
    }
}
