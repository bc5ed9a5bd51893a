/*
 * Loads the real-name record into BindBankCardFragment. It keeps userName and userId on the
 * fragment and shows the name in mTvName.
 */
package com.ixlelia.nb.ui.fragment.info;

import android.content.Context;

import com.ixlelia.nb.http.HttpSubscriber;
import com.ixlelia.nb.vo.RealNameInfoVo;

class BindBankCardUserSubscriber extends HttpSubscriber {
    final BindBankCardFragment bindBankCardFragment;

    BindBankCardUserSubscriber(BindBankCardFragment fragment, Context context) {
        super(context);
        bindBankCardFragment = fragment;
    }

    @Override
    protected void onSuccess(Object data) {
        // The cast requires the response body to be a RealNameInfoVo; any other type throws
        // ClassCastException.
        bindUserInfo((RealNameInfoVo) data);
    }

    protected void bindUserInfo(RealNameInfoVo vo) {
        bindBankCardFragment.userName = vo.getUserName();
        bindBankCardFragment.userId = vo.getId();
        bindBankCardFragment.binding.mTvName.setText(bindBankCardFragment.userName);
    }
}
