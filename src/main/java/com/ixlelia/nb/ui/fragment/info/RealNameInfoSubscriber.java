/*
 * Fills RealNameFragment from the loaded real-name record. It stores and binds the record, takes
 * the education, marriage and stay-length option lists from it, and shows each photo already
 * uploaded. Name and ID inputs are locked once the record is verified. The form and dropdowns are
 * filled last, followed by any pending id given at construction, before loading is switched off.
 */
package com.ixlelia.nb.ui.fragment.info;

import android.content.Context;
import android.text.TextUtils;

import com.ixlelia.nb.R;
import com.ixlelia.nb.http.HttpSubscriber;
import com.ixlelia.nb.util.ImageLoader;
import com.ixlelia.nb.vo.RealNameInfoVo;

class RealNameInfoSubscriber extends HttpSubscriber {
    final RealNameFragment realNameFragment;
    /**
     * A null pendingId means no selection is applied after binding.
     */
    final Integer pendingId;

    RealNameInfoSubscriber(RealNameFragment fragment, Context context, Integer pendingId) {
        super(context);
        realNameFragment = fragment;
        this.pendingId = pendingId;
    }

    @Override
    protected void onSuccess(Object data) {
        bindRealNameInfo((RealNameInfoVo) data);
    }

    protected void bindRealNameInfo(RealNameInfoVo vo) {
        // info must be set first, because every later step reads it through the fragment.
        realNameFragment.info = vo;
        realNameFragment.binding.setInfo(realNameFragment.info);

        realNameFragment.educationOptions = realNameFragment.info.getUeList();
        realNameFragment.marriageOptions = realNameFragment.info.getUmList();
        realNameFragment.liveTimeOptions = realNameFragment.info.getLsList();

        // Each uploaded flag is only ever set to true here, never cleared. An empty URL leaves the
        // earlier flag and the placeholder as they were.
        if (!TextUtils.isEmpty(realNameFragment.info.getCardAntiImg())) {
            realNameFragment.backUploaded = true;
            ImageLoader.loadImage(realNameFragment, realNameFragment.binding.idBackPhoto,
                    R.mipmap.ic_id_back, realNameFragment.info.getCardAntiImg());
        }
        if (!TextUtils.isEmpty(realNameFragment.info.getCardPositiveImg())) {
            realNameFragment.frontUploaded = true;
            ImageLoader.loadImage(realNameFragment, realNameFragment.binding.idFrontPhoto,
                    R.mipmap.ic_id_front, realNameFragment.info.getCardPositiveImg());
        }
        if (!TextUtils.isEmpty(realNameFragment.info.getHumanFaceImg())) {
            realNameFragment.faceUploaded = true;
            ImageLoader.loadImage(realNameFragment, realNameFragment.binding.facePhoto,
                    R.mipmap.ic_face, realNameFragment.info.getHumanFaceImg());
        }

        // 如果已认证，禁用输入框
        if (realNameFragment.info.getIsVerified() != null && realNameFragment.info.getIsVerified() == 1) {
            realNameFragment.binding.userNameInput.setEnabled(false);
            realNameFragment.binding.cardNoInput.setEnabled(false);
        } else {
            realNameFragment.binding.userNameInput.setEnabled(true);
            realNameFragment.binding.cardNoInput.setEnabled(true);
        }

        // The three dropdowns are filled after setupFormFields, using the fragment's current
        // educationValue, marriageValue and liveTimeValue as the selected entries.
        realNameFragment.setupFormFields();
        realNameFragment.setDropdownValue(realNameFragment.educationOptions, realNameFragment.binding.educationLabel, realNameFragment.educationValue);
        realNameFragment.setDropdownValue(realNameFragment.marriageOptions, realNameFragment.binding.marriageLabel, realNameFragment.marriageValue);
        realNameFragment.setDropdownValue(realNameFragment.liveTimeOptions, realNameFragment.binding.liveTimeLabel, realNameFragment.liveTimeValue);

        if (pendingId != null) {
            realNameFragment.applyPendingSelection(pendingId);
        }

        // Cleared last, after the pending selection, so loading stays on while the form is filled.
        realNameFragment.setLoading(false);
    }
}
