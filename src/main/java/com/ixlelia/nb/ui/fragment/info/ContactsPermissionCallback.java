package com.ixlelia.nb.ui.fragment.info;

import android.database.Cursor;
import android.provider.ContactsContract.CommonDataKinds.Phone;

import com.ixlelia.nb.base.BaseFragment;
import com.ixlelia.nb.util.ToastUtil;
import com.ixlelia.nb.vo.ContactVo;

import java.util.ArrayList;
import java.util.List;

/**
 * With the contacts permission, reads every phone number with its contact name and uploads them.
 */
class ContactsPermissionCallback implements BaseFragment.PermissionCallback {
    final AddressBookFragment fragment;

    ContactsPermissionCallback(AddressBookFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onGranted() {
        List<ContactVo> contacts = new ArrayList<>();
        // query gives null when no contacts provider answers; that uploads an empty list.
        try (Cursor cursor = fragment.activity.getContentResolver().query(Phone.CONTENT_URI,
                new String[]{Phone.DISPLAY_NAME, Phone.NUMBER}, null, null, null)) {
            while (cursor != null && cursor.moveToNext()) {
                contacts.add(new ContactVo(cursor.getString(0), cursor.getString(1)));
            }
        }
        fragment.uploadContacts(contacts);
    }

    @Override
    public void onDenied() {
        ToastUtil.showToast("请允许读取通讯录权限");
    }
}
