/*
 * Handles the logistics-info answer. It binds the ExpressVo to the fragment's view and rebuilds
 * the fragment's shared companies list from the logistics company map; the company picker later
 * reads that list by index.
 */
package com.ixlelia.nb.ui.fragment.order;

import android.content.Context;

import com.ixlelia.nb.http.HttpSubscriber;
import com.ixlelia.nb.vo.ExpressVo;
import com.ixlelia.nb.vo.RadioVo;

import java.util.Map;
import java.util.Set;

/**
 * 物流信息订阅处理
 */
class ExpressInfoSubscriber extends HttpSubscriber {
    final ExpressInfoFragment expressFragment;

    ExpressInfoSubscriber(ExpressInfoFragment expressFragment, Context context) {
        super(context);
        this.expressFragment = expressFragment;
    }

    @Override
    protected void onSuccess(Object object) {
        bindExpressInfo((ExpressVo)object);
    }

    protected void bindExpressInfo(ExpressVo expressVo) {
        expressFragment.binding.setExpressVo(expressVo);
        // Clearing first stops a repeated load from appending duplicate companies to the list.
        if (!expressFragment.companies.isEmpty()) {
            expressFragment.companies.clear();
        }
        Map<Integer, String> map = expressVo.getLogisticsCompany();
        Set<Integer> companyKey = map.keySet();
        // List order follows the map's key-set iteration, so picker indices follow that order;
        // each entry becomes a RadioVo of the name and its integer key.
        for (Integer key : companyKey) {
            expressFragment.companies.add(new RadioVo(map.get(key), key));
        }
    }
}
