package com.ixlelia.nb.ui.fragment.info;

import android.content.Context;

import com.ixlelia.nb.http.HttpSubscriber;
import com.ixlelia.nb.util.MiscUtils;
import com.ixlelia.nb.vo.RealNameInfoVo;

/**
 * Shows the bound card with the number masked by MiscUtils.maskString(code, 4, 4), then optionally
 * continues with checkBorrowOrder.
 */
class BankCardInfoSubscriber extends HttpSubscriber {
    final BankCardFragment bankCardFragment;
    final boolean isReset;

    BankCardInfoSubscriber(BankCardFragment fragment, Context context, boolean isReset) {
        super(context);
        bankCardFragment = fragment;
        this.isReset = isReset;
    }

    @Override
    protected void onSuccess(Object data) {
        bindBankCardInfo((RealNameInfoVo) data);
    }

    protected void bindBankCardInfo(RealNameInfoVo vo) {
        // userId is stored first because checkBorrowOrder receives it.
        bankCardFragment.userId = vo.getId();
        String maskedCardNo = MiscUtils.maskString(vo.getCardCode(), 4, 4);
        bankCardFragment.binding.mTvCardNo.setText(maskedCardNo);
        bankCardFragment.binding.mTvBankName.setText(vo.getCardName());
        if (isReset) {
            bankCardFragment.checkBorrowOrder(bankCardFragment.userId);
        }
    }
}
