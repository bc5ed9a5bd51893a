/*
 * Applies a three-level province, city and area choice from the options picker to
 * RealNameFragment. It stores the three indexes, resolves each id by walking addressList through
 * getChilder, and writes the joined names to addressLabel.
 */
package com.ixlelia.nb.ui.fragment.info;

import android.view.View;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.ixlelia.nb.vo.AddressVo;

import java.util.List;

class AddressPickerListener implements OnOptionsSelectListener {
    final RealNameFragment realNameFragment;
    final List<List<AddressVo>> cityList;
    final List<List<List<AddressVo>>> areaList;

    AddressPickerListener(RealNameFragment fragment, List<List<AddressVo>> cityList, List<List<List<AddressVo>>> areaList) {
        realNameFragment = fragment;
        this.cityList = cityList;
        this.areaList = areaList;
    }

    @Override
    public void onOptionsSelect(int provinceOption, int cityOption, int areaOption, View view) {
        realNameFragment.provinceIndex = provinceOption;
        realNameFragment.cityIndex = cityOption;
        realNameFragment.areaIndex = areaOption;
        // The ids come from addressList's nested children, while the label reads names from
        // cityList and areaList. Both structures must share the same order, or the shown text will
        // not match the stored ids. Any index past a child list's end throws
        // IndexOutOfBoundsException.
        realNameFragment.provinceId = realNameFragment.addressList.get(realNameFragment.provinceIndex).getId();
        realNameFragment.cityId = realNameFragment.addressList.get(realNameFragment.provinceIndex).getChilder().get(realNameFragment.cityIndex).getId();
        realNameFragment.areaId = realNameFragment.addressList.get(realNameFragment.provinceIndex).getChilder().get(realNameFragment.cityIndex).getChilder().get(realNameFragment.areaIndex).getId();

        // The three names are joined with no separator, so the province, city and area names run
        // together as one string.
        String addressText = realNameFragment.addressList.get(realNameFragment.provinceIndex).getAreaName()
                + cityList.get(realNameFragment.provinceIndex).get(realNameFragment.cityIndex).getAreaName()
                + areaList.get(realNameFragment.provinceIndex).get(realNameFragment.cityIndex).get(realNameFragment.areaIndex).getAreaName();
        realNameFragment.binding.addressLabel.setText(addressText);
    }
}
