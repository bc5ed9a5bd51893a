/*
 * Handles the cancel-order answer. It keeps the CancelOrderVo on the fragment as cancelInfo, binds
 * it to the view and writes the total amount due into totalMoneyView.
 */
package com.ixlelia.nb.ui.fragment.order;

import com.ixlelia.nb.http.HttpSubscriber;
import com.ixlelia.nb.util.DecimalMath;
import com.ixlelia.nb.vo.CancelOrderVo;
import com.ixlelia.nb.vo.MapResult;

/**
 * 订单取消页面数据订阅处理
 */
class OrderCancelSubscriber extends HttpSubscriber {
    final OrderCancelFragment cancelFragment;

    OrderCancelSubscriber(OrderCancelFragment orderCancelFragment) {
        super();
        this.cancelFragment = orderCancelFragment;
    }

    @Override
    protected void onSuccess(Object object) {
        bindCancelOrder((MapResult<CancelOrderVo>) object);
    }

    protected void bindCancelOrder(MapResult<CancelOrderVo> mapVo) {
        cancelFragment.cancelInfo = mapVo.getMap();
        cancelFragment.binding.setCancelOrderVo(cancelFragment.cancelInfo);
        // The total is perPayMoney + (penaltyAmount + lateMoney), summed as decimal strings by
        // DecimalMath. For example, 100.00, 5.00 and 1.50 give 106.5 in value; the exact text
        // depends on DecimalMath's formatting.
        String sum = DecimalMath.addDecimals(cancelFragment.cancelInfo.getPerPayMoney(),
                DecimalMath.addDecimals(cancelFragment.cancelInfo.getPenaltyAmount(), cancelFragment.cancelInfo.getLateMoney()));
        cancelFragment.binding.totalMoneyView.setText(sum);
    }
}
