/*
 * Fills the submit-order screen from the SubmitVo returned on success. The object is stored on the
 * fragment, bound to the layout, and used to build the bank card label and the amount to return.
 * The fragment's binding must already exist when onSuccess runs.
 */
package com.ixlelia.nb.ui.fragment.order;

import android.content.Context;
import android.text.TextUtils;

import com.ixlelia.nb.http.HttpSubscriber;
import com.ixlelia.nb.util.DecimalMath;
import com.ixlelia.nb.vo.SubmitVo;

class SubmitInfoSubscriber extends HttpSubscriber {

    final SubmitOrderFragment fragment;

    SubmitInfoSubscriber(SubmitOrderFragment fragment, Context context) {
        super(context);
        this.fragment = fragment;
    }

    @Override
    protected void onSuccess(Object obj) {
        bindSubmitVo((SubmitVo) obj);
    }

    protected void bindSubmitVo(SubmitVo submitVo) {
        // 提交页面信息显示
        fragment.submitVo = submitVo;
        fragment.binding.setVo(submitVo);
        String userCardCode = submitVo.getUserCardCode();
        // Only the last four characters are shown: for a card code "6222001234" and name "Bank"
        // the label reads "Bank（1234）". A code shorter than four characters leaves the text view
        // unchanged.
        if (!TextUtils.isEmpty(userCardCode) && userCardCode.length() >= 4) {
            fragment.binding.bankCardTextView.setText(submitVo.getUserCardName() + "（" + userCardCode.substring(userCardCode.length() - 4) + "）");
        }

        // 归还金额
        fragment.binding.returnMoneyTextView.setText(DecimalMath.addDecimals(submitVo.getPenaltyAmount(), submitVo.getPerPayMoney()));
    }
}
