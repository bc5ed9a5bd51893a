/*
 * Loads the user's devices for HomeFragment, selects the first one and binds it to the view, and
 * can then go on to order submission.
 */
package com.ixlelia.nb.ui.fragment;

import android.content.Context;

import com.ixlelia.nb.http.HttpSubscriber;
import com.ixlelia.nb.vo.DeviceVo;

import java.util.List;

class HomeDeviceSubscriber extends HttpSubscriber {
    final HomeFragment fragment;
    final boolean openAfterLoad;

    HomeDeviceSubscriber(HomeFragment fragment, Context context, boolean openAfterLoad) {
        super(context);
        this.fragment = fragment;
        this.openAfterLoad = openAfterLoad;
    }

    @Override
    protected void onSuccess(Object data) {
        onDevicesLoaded((List<DeviceVo>) data);
    }

    protected void onDevicesLoaded(List<DeviceVo> devices) {
        // An empty list changes nothing, so any earlier selection stays and openSubmitOrder is not
        // called.
        if (devices.size() > 0) {
            fragment.deviceList = devices;
            fragment.selectedDevice = devices.get(0);
            fragment.binding.setDeviceVo(fragment.selectedDevice);
            // When openAfterLoad is true, openSubmitOrder runs only after selectedDevice and the
            // binding have been set.
            if (openAfterLoad) {
                fragment.openSubmitOrder();
            }
        }
    }
}
