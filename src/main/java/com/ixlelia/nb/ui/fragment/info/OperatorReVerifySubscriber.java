package com.ixlelia.nb.ui.fragment.info;

import android.content.Context;

import com.ixlelia.nb.http.HttpSubscriber;
import com.ixlelia.nb.vo.OperatorVo;

/**
 * Passes the operator re-verification result straight to the fragment.
 */
class OperatorReVerifySubscriber extends HttpSubscriber {
    final OperatorFragment operatorFragment;

    OperatorReVerifySubscriber(OperatorFragment fragment, Context context) {
        super(context);
        this.operatorFragment = fragment;
    }

    @Override
    protected void onSuccess(Object data) {
        bindOperatorInfo((OperatorVo) data);
    }

    protected void bindOperatorInfo(OperatorVo vo) {
        operatorFragment.onVerifyResult(vo);
    }
}
