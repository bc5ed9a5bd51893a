/*
 * On a row tap, stores the chosen device as Gson JSON under "select_device" and finishes the
 * hosting activity, leaving that stored value for later readers.
 */
package com.ixlelia.nb.ui.fragment;

import com.google.gson.Gson;
import com.ixlelia.nb.rvlib.CommonAdapter;
import com.ixlelia.nb.util.PreferenceStore;

class DeviceSelectListener implements CommonAdapter.OnItemClickListener {
    final DeviceListFragment fragment;

    DeviceSelectListener(DeviceListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(Integer position) {
        PreferenceStore.putString("select_device", new Gson().toJson(fragment.adapter.getData().get(position)));
        fragment.activity.finish();
    }
}
