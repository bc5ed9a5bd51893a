/*
 * Records the company chosen in the picker: it sets hasCompany, stores the chosen index and shows
 * that company's name in tvExpress.
 */
package com.ixlelia.nb.ui.fragment.order;

import android.view.View;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

/**
 * 物流信息填写选择快递公司事件监听
 */
class ExpressPickerListener implements OnOptionsSelectListener {
    final ExpressInfoFragment expressFragment;

    ExpressPickerListener(ExpressInfoFragment expressFragment) {
        this.expressFragment = expressFragment;
    }

    @Override
    public void onOptionsSelect(int options1, int option2, int options3, View v) {
        expressFragment.hasCompany = true;
        expressFragment.updateSubmitState();
        // options1 indexes into companies, which ExpressInfoSubscriber filled. The picker's other
        // two columns and the view are ignored.
        expressFragment.selectedIndex = options1;
        expressFragment.binding.tvExpress.setText(
                expressFragment.companies.get(expressFragment.selectedIndex).getName());
    }
}
