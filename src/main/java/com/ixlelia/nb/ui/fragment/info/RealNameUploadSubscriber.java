/*
 * Applies a finished image upload to RealNameFragment, choosing the target by the request code
 * given at construction: 100 is the face photo, 101 the ID front and 102 the ID back. Each case
 * stores fullFileUrl on info, sets the matching uploaded flag and shows the image. Submit state is
 * re-checked afterwards.
 */
package com.ixlelia.nb.ui.fragment.info;

import android.content.Context;
import android.text.TextUtils;

import com.ixlelia.nb.R;
import com.ixlelia.nb.http.HttpSubscriber;
import com.ixlelia.nb.util.ImageLoader;

import java.util.Map;

class RealNameUploadSubscriber extends HttpSubscriber {
    final RealNameFragment realNameFragment;
    final int requestCode;

    RealNameUploadSubscriber(RealNameFragment fragment, Context context, int requestCode) {
        super(context);
        realNameFragment = fragment;
        this.requestCode = requestCode;
    }

    @Override
    protected void onSuccess(Object data) {
        // The result is cast to a string map. fullFileUrl is read for every code, while realName
        // and idCardNumber are read only for code 101.
        handleUploadResult((Map<String, String>) data);
    }

    protected void handleUploadResult(Map<String, String> resultMap) {
        final String fullFileUrl = resultMap.get("fullFileUrl");
        // info must already be loaded, since each branch writes to it. Any other code changes
        // nothing but still re-runs updateSubmitState.
        if (requestCode == 100) {
            // 人脸照片
            realNameFragment.info.setHumanFaceImg(fullFileUrl);
            realNameFragment.faceUploaded = true;
            ImageLoader.loadImage(realNameFragment, realNameFragment.binding.facePhoto,
                    R.mipmap.ic_face, realNameFragment.info.getHumanFaceImg(), true);
        } else if (requestCode == 101) {
            // 身份证正面
            final String userName = resultMap.get("realName");
            final String cardNo = resultMap.get("idCardNumber");
            // The recognised name and number overwrite info and the inputs only when non-empty. A
            // blank result keeps what the user typed.
            if (!TextUtils.isEmpty(userName)) {
                realNameFragment.info.setUserName(userName);
                realNameFragment.binding.userNameInput.setText(userName);
            }
            if (!TextUtils.isEmpty(cardNo)) {
                realNameFragment.info.setUserCardNo(cardNo);
                realNameFragment.binding.cardNoInput.setText(cardNo);
            }
            realNameFragment.info.setCardPositiveImg(fullFileUrl);
            realNameFragment.frontUploaded = true;
            ImageLoader.loadImage(realNameFragment, realNameFragment.binding.idFrontPhoto,
                    R.mipmap.ic_id_front, realNameFragment.info.getCardPositiveImg(), true);
        } else if (requestCode == 102) {
            // 身份证反面
            realNameFragment.info.setCardAntiImg(fullFileUrl);
            realNameFragment.backUploaded = true;
            ImageLoader.loadImage(realNameFragment, realNameFragment.binding.idBackPhoto,
                    R.mipmap.ic_id_back, realNameFragment.info.getCardAntiImg(), true);
        }
        // 更新提交按钮状态
        realNameFragment.updateSubmitState();
    }
}
