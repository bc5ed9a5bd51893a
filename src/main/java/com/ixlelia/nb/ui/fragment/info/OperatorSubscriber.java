/*
 * Casts a successful operator-verification response to OperatorVo and hands it to
 * OperatorFragment.onVerifyResult. Callbacks other than onSuccess are inherited from
 * HttpSubscriber.
 */
package com.ixlelia.nb.ui.fragment.info;

import android.content.Context;

import com.ixlelia.nb.http.HttpSubscriber;
import com.ixlelia.nb.vo.OperatorVo;

class OperatorSubscriber extends HttpSubscriber {
    final OperatorFragment fragment;

    OperatorSubscriber(OperatorFragment fragment, Context context) {
        super(context);
        this.fragment = fragment;
    }

    @Override
    protected void onSuccess(Object response) {
        showOperator((OperatorVo) response);
    }

    protected void showOperator(OperatorVo operator) {
        fragment.onVerifyResult(operator);
    }
}
