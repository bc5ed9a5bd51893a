/*
 * Shows the bound-bank-card page. Setup queries the real-name record, and the reset button either
 * re-queries that record or, when a user id is known, checks the user's borrow order. Each result
 * goes to a subscriber that receives this fragment: BankCardInfoSubscriber or
 * BankCardNavigateSubscriber.
 */
package com.ixlelia.nb.ui.fragment.info;

import android.text.TextUtils;
import android.view.View;

import com.ixlelia.nb.R;
import com.ixlelia.nb.base.BaseFragment;
import com.ixlelia.nb.databinding.BankCardBinding;
import com.ixlelia.nb.http.HttpManager;

public class BankCardFragment extends BaseFragment<BankCardBinding> implements View.OnClickListener {

    /**
     * Not assigned anywhere in this class; the reset button reads it to decide between re-querying
     * the record and checking the borrow order.
     */
    String userId;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_bank_card;
    }

    @Override
    protected void initViews() {
        binding.setFragment(this);

        loadRealNameInfo();
    }

    /**
     * 查询实名状态
     */
    private void loadRealNameInfo() {
        queryRealNameInfo(false);
    }

    /**
     * isReset is only forwarded to BankCardInfoSubscriber; the initial load passes false and the
     * reset button passes true.
     */
    private void queryRealNameInfo(final boolean isReset) {
        HttpManager.getApi().queryRealNameInfo()
                .compose(HttpManager.handleObservable(this))
                .subscribe(new BankCardInfoSubscriber(this, activity, isReset));
    }

    final void checkBorrowOrder(String userId) {
        HttpManager.getApi().checkBorrowOrder(userId)
                .compose(HttpManager.handleObservable(this))
                .subscribe(new BankCardNavigateSubscriber(this));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_reset:
                // With no user id known yet, the click re-queries the real-name record with
                // isReset true and skips the order check, so the user has to press reset again.
                if (TextUtils.isEmpty(userId)) {
                    queryRealNameInfo(true);
                    break;
                }
                checkBorrowOrder(userId);
                break;
        }
    }
}
