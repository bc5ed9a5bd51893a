/*
 * Handles the answer to a delay-contract HTTP request. The result is cast to DelayVo and given to
 * the owning fragment's data binding, which shows it.
 */
package com.ixlelia.nb.ui.fragment.order;

import android.content.Context;

import com.ixlelia.nb.http.HttpSubscriber;
import com.ixlelia.nb.vo.DelayVo;

/**
 * 展期详情返回处理
 */
class DelayContractSubscriber extends HttpSubscriber {
    final DelayContractFragment delayFragment;

    DelayContractSubscriber(DelayContractFragment fragment, Context context) {
        super(context);
        this.delayFragment = fragment;
    }

    @Override
    protected void onSuccess(Object object) {
        // Any result that is not a DelayVo makes this cast throw ClassCastException before
        // anything is bound.
        bindDelayVo((DelayVo) object);
    }

    protected void bindDelayVo(DelayVo delayVo) {
        delayFragment.binding.setDelayVo(delayVo);
    }
}
