/*
 * Gates borrowing on profile completeness. If any of five status flags is 0, it shows a prompt
 * whose confirm opens the profile page; otherwise it asks HomeFragment to run its borrow check.
 */
package com.ixlelia.nb.ui.fragment;

import android.content.Context;

import com.ixlelia.nb.http.HttpSubscriber;
import com.ixlelia.nb.util.DialogUtils;
import com.ixlelia.nb.vo.PerfectInfoStatusVo;

class PerfectInfoSubscriber extends HttpSubscriber {
    final HomeFragment fragment;

    PerfectInfoSubscriber(HomeFragment fragment, Context context) {
        super(context);
        this.fragment = fragment;
    }

    @Override
    protected void onSuccess(Object data) {
        handlePerfectInfo((PerfectInfoStatusVo) data);
    }

    protected void handlePerfectInfo(PerfectInfoStatusVo vo) {
        // A single 0 among the verification, phone, operator, card and zhima flags is enough; for
        // example, all 1 except isCard 0 still shows the dialog.
        if (vo.getIsVerified() == 0
                || vo.getIsPhone() == 0
                || vo.getIsOperator() == 0
                || vo.getIsCard() == 0
                || vo.getIsZhima() == 0) {
            // The callback gets this subscriber so it can reach fragment when the user confirms.
            DialogUtils.showMessageWithCallback(fragment.activity, "请先完善资料", new PerfectInfoDialogCallback(this));
        } else {
            fragment.requestBorrowCheck();
        }
    }
}
