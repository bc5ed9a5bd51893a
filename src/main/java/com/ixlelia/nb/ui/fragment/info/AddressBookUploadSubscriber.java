/*
 * Handles a finished contact-list upload for AddressBookFragment. It posts a RefreshEvent on the
 * default EventBus, shows a toast that depends on the prior verifyStatus, and switches the button,
 * title and prompt views to the uploaded state.
 */
package com.ixlelia.nb.ui.fragment.info;

import android.content.Context;
import android.view.View;

import com.ixlelia.nb.callback.RefreshEvent;
import com.ixlelia.nb.http.HttpSubscriber;
import com.ixlelia.nb.util.ToastUtil;

import org.greenrobot.eventbus.EventBus;

class AddressBookUploadSubscriber extends HttpSubscriber<Object> {
    final AddressBookFragment addressBookFragment;

    AddressBookUploadSubscriber(AddressBookFragment fragment, Context context) {
        super(context);
        addressBookFragment = fragment;
    }

    @Override
    protected void onSuccess(Object data) {
        EventBus.getDefault().post(new RefreshEvent());
        // A verifyStatus of 1 means an earlier upload exists, so this one is an update. Any other
        // value is set to 1 here, so the next success takes the update branch.
        if (addressBookFragment.verifyStatus == 1) {
            ToastUtil.showToast("通讯录更新成功");
        } else {
            addressBookFragment.verifyStatus = 1;
            ToastUtil.showToast("通讯录上传成功");
        }
        addressBookFragment.binding.mBtnSubmit.setText("更新");
        addressBookFragment.binding.mTvTitle.setText("手机通讯录已上传");
        addressBookFragment.binding.mTvUsePrompt.setVisibility(View.GONE);
    }
}
