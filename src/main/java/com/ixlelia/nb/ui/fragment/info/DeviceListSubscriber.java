/*
 * Takes the device list from an HTTP response and stores it on PerfectInfoFragment as deviceList,
 * with the first entry as selectedDevice. When the subscriber is built with openAfterLoad true, it
 * then asks the fragment to open the order screen.
 */
package com.ixlelia.nb.ui.fragment.info;

import android.content.Context;

import com.ixlelia.nb.http.HttpSubscriber;
import com.ixlelia.nb.vo.DeviceVo;

import java.util.List;

class DeviceListSubscriber extends HttpSubscriber {
    final PerfectInfoFragment fragment;
    final boolean openAfterLoad;

    DeviceListSubscriber(PerfectInfoFragment fragment, Context context, boolean openAfterLoad) {
        super(context);
        this.fragment = fragment;
        this.openAfterLoad = openAfterLoad;
    }

    @Override
    protected void onSuccess(Object response) {
        handleDevices((List<DeviceVo>) response);
    }

    protected void handleDevices(List<DeviceVo> devices) {
        // An empty list changes nothing: the fragment keeps its earlier list and selection, and
        // the order screen is not opened even with openAfterLoad.
        if (devices.size() > 0) {
            fragment.deviceList = devices;
            fragment.selectedDevice = devices.get(0);

            // With openAfterLoad the order screen opens right away using the first device.
            if (openAfterLoad) {
                fragment.openSubmitOrder();
            }
        }
    }
}
