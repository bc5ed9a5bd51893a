/*
 * Turns message codes posted to this Handler into steps of RealNameFragment's real-name flow.
 * Codes 1 and 2 start the ID-card scanner in landscape for side 0 and side 1, with request codes
 * 101 and 102. Code 3 starts liveness detection with request code 100, and code 4 shows a toast
 * that network authorization failed.
 */
package com.ixlelia.nb.ui.fragment.info;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.megvii.idcardlib.IDCardScanActivity;
import com.megvii.livenesslib.LivenessActivity;
import com.ixlelia.nb.util.ToastUtil;

class RealNameHandler extends Handler {
    final RealNameFragment fragment;

    RealNameHandler(RealNameFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void handleMessage(Message msg) {
        // The launched activities report back to the fragment's onActivityResult under these
        // request codes. Any other what value is ignored.
        switch (msg.what) {
            case 1:
                Intent idcardIntent = new Intent(fragment.activity, IDCardScanActivity.class);
                idcardIntent.putExtra("side", 0);
                idcardIntent.putExtra("isvertical", false);
                fragment.startActivityForResult(idcardIntent, 101);
                break;
            case 2:
                Intent intent2 = new Intent(fragment.activity, IDCardScanActivity.class);
                intent2.putExtra("side", 1);
                intent2.putExtra("isvertical", false);
                fragment.startActivityForResult(intent2, 102);
                break;
            case 3:
                Intent intent3 = new Intent(fragment.activity, LivenessActivity.class);
                fragment.startActivityForResult(intent3, 100);
                break;
            case 4:
                ToastUtil.showToast("联网授权失败，请检查网络！");
                break;
        }
    }
}
