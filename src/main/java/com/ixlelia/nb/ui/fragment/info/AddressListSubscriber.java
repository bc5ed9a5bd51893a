/*
 * Receives the region tree for RealNameFragment and stores it in addressList. It then either asks
 * the fragment to reload its list or shows the user's saved region as text.
 */
package com.ixlelia.nb.ui.fragment.info;

import android.content.Context;

import com.ixlelia.nb.http.HttpSubscriber;
import com.ixlelia.nb.vo.AddressVo;

import java.util.List;

class AddressListSubscriber extends HttpSubscriber {
    final RealNameFragment realNameFragment;
    final boolean reload;

    AddressListSubscriber(RealNameFragment fragment, Context context, boolean reload) {
        super(context);
        realNameFragment = fragment;
        this.reload = reload;
    }

    @Override
    protected void onSuccess(Object data) {
        onAddressListLoaded((List<AddressVo>) data);
    }

    protected void onAddressListLoaded(List<AddressVo> list) {
        realNameFragment.addressList = list;
        // The reload flag takes priority. Without it, the label is filled only when the saved
        // province, city and area ids are all non-zero. A single 0 leaves the label unchanged.
        if (reload) {
            realNameFragment.loadAddressList();
        } else if (realNameFragment.info.getUserProvince() != 0 && realNameFragment.info.getUserCity() != 0 && realNameFragment.info.getUserArea() != 0) {
            String addressText = realNameFragment.buildAddressText(realNameFragment.addressList);
            realNameFragment.binding.addressLabel.setText(addressText);
        }
    }
}
