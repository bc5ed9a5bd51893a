/*
 * Handles the service-info response. It logs the response as JSON through Gson, binds it to the
 * fragment's layout and stores its kf_value in the fragment's serviceUrl field.
 */
package com.ixlelia.nb.ui.fragment;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.ixlelia.nb.http.HttpSubscriber;
import com.ixlelia.nb.vo.ServiceVo;

class AboutUsSubscriber extends HttpSubscriber {

    final AboutUsFragment aboutUsFragment;

    AboutUsSubscriber(AboutUsFragment fragment, Context context) {
        super(context);
        aboutUsFragment = fragment;
    }

    @Override
    protected void onSuccess(Object obj) {
        // The raw result is cast to ServiceVo without a check, so a response of any other type
        // throws ClassCastException here.
        handleService((ServiceVo) obj);
    }

    protected void handleService(ServiceVo service) {
        Gson gson = new Gson();
        String serviceJson = gson.toJson(service); // 序列化
        Log.e("ServiceVo",serviceJson);
        aboutUsFragment.binding.setService(service);
        aboutUsFragment.serviceUrl = service.getKf_value();
    }

}
