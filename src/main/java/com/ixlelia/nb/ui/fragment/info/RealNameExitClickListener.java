/*
 * Decides what the exit click does on the real-name form. If the edited values still equal the
 * loaded record, the activity finishes at once. Otherwise a confirm dialog asks first, and
 * RealNameExitConfirmListener finishes only on confirm.
 */
package com.ixlelia.nb.ui.fragment.info;

import android.text.TextUtils;
import android.view.View;

import com.ixlelia.nb.R;
import com.ixlelia.nb.util.DialogUtils;

class RealNameExitClickListener implements View.OnClickListener {
    final RealNameFragment realNameFragment;

    RealNameExitClickListener(RealNameFragment fragment) {
        realNameFragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // All nine fields must match. The numeric getters never return null: an empty education,
        // marriage, stay length or region id reads as 0. A null info always leads to the dialog.
        if (realNameFragment.info != null
                && TextUtils.equals(realNameFragment.info.getUserName(), realNameFragment.userName)
                && TextUtils.equals(realNameFragment.info.getUserCardNo(), realNameFragment.cardNo)
                && TextUtils.equals(realNameFragment.info.getUserAddress(), realNameFragment.address)
                && realNameFragment.info.getUserEducation().intValue() == realNameFragment.educationValue
                && realNameFragment.info.getUserMarriage().intValue() == realNameFragment.marriageValue
                && realNameFragment.info.getLengthOfStay().intValue() == realNameFragment.liveTimeValue
                && realNameFragment.info.getUserProvince().intValue() == realNameFragment.provinceId
                && realNameFragment.info.getUserCity().intValue() == realNameFragment.cityId
                && realNameFragment.info.getUserArea().intValue() == realNameFragment.areaId) {
            // TextUtils.equals counts two nulls as equal, so an address absent from both info and
            // the form still matches. An empty string against null does not.
            realNameFragment.activity.finish();
        } else {
            // Any single difference reaches this line. For example, a cityId changed through the
            // picker while the saved city stays the same.
            DialogUtils.showConfirmDialog(realNameFragment.activity, realNameFragment.getString(R.string.real_name_confirm_exit), new RealNameExitConfirmListener(this));
        }
    }
}
