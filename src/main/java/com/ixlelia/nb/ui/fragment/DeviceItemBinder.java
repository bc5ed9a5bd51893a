/*
 * Binds each row of DeviceListFragment's list by loading the device picture into the row's image
 * view.
 */
package com.ixlelia.nb.ui.fragment;

import com.ixlelia.nb.R;
import com.ixlelia.nb.databinding.ItemDeviceListBinding;
import com.ixlelia.nb.rvlib.CommonAdapter;
import com.ixlelia.nb.rvlib.ViewHolder;
import com.ixlelia.nb.util.ImageLoader;

class DeviceItemBinder implements CommonAdapter.OnItemBindListener {
    final DeviceListFragment fragment;

    DeviceItemBinder(DeviceListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemBind(ViewHolder viewHolder, Integer position) {
        // The cast assumes the adapter inflates rows with ItemDeviceListBinding.
        ItemDeviceListBinding itemBinding = (ItemDeviceListBinding) viewHolder.getBinding();
        // The item is read at position from the adapter's own data list, and R.mipmap.ic_mobile is
        // handed to ImageLoader along with that item's getPiceUrl value.
        ImageLoader.loadImage(fragment, itemBinding.phoneImage, R.mipmap.ic_mobile, fragment.adapter.getData().get(position).getPiceUrl());
    }
}
