/*
 * Shows the contacts-upload page: a click on the next button asks for the READ_CONTACTS permission
 * through ContactsPermissionCallback, and uploadContacts sends a contact list to the server as a
 * single JSON string. The "verifyStatus" argument passed by the caller switches the page into an
 * update mode for contacts that were already uploaded.
 */
package com.ixlelia.nb.ui.fragment.info;

import android.Manifest;
import android.os.Bundle;
import android.view.View;

import com.google.gson.Gson;
import com.ixlelia.nb.R;
import com.ixlelia.nb.base.BaseFragment;
import com.ixlelia.nb.databinding.AddressBookBinding;
import com.ixlelia.nb.http.HttpManager;
import com.ixlelia.nb.vo.ContactVo;

import java.util.List;

public class AddressBookFragment extends BaseFragment<AddressBookBinding> implements View.OnClickListener {
    
    /**
     * Read from the "verifyStatus" argument and left at 0 when no arguments exist, so the page
     * then keeps its first-upload texts; only the value 1 switches the labels and hides the usage
     * prompt.
     */
    int verifyStatus;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_address_book;
    }

    @Override
    protected void initViews() {
        binding.setFragment(this);

        Bundle bundle = getArguments();
        if (bundle != null) {
            verifyStatus = bundle.getInt("verifyStatus");
        }
        if (verifyStatus == 1) {
            binding.mBtnSubmit.setText("更新");
            binding.mTvTitle.setText("手机通讯录已上传");
            binding.mTvUsePrompt.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Only btn_next is handled; clicks from any other view id do nothing.
            case R.id.btn_next:
                requestContactsPermission();
                break;
        }
    }

    private void requestContactsPermission() {
        checkAndRequestPermissions(new String[]{Manifest.permission.READ_CONTACTS},
                new ContactsPermissionCallback(this));
    }

    /**
     * Gson turns the whole list into one JSON array string, so two contacts become a two-element
     * array, and the response goes to AddressBookUploadSubscriber together with the host activity.
     */
    final void uploadContacts(List<ContactVo> contactList) {
        String contacts = new Gson().toJson(contactList);
        HttpManager.getApi().uploadContacts(contacts)
                .compose(HttpManager.handleObservable(this))
                .subscribe(new AddressBookUploadSubscriber(this, activity));
    }
}
