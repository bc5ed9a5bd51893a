/*
 * Fills the order detail page from an OrderVo. It refills the progress adapter with the order's
 * history, stores the order on the fragment, binds it, builds the payout-bank line, and styles the
 * device card and action button by status code. OrderProgressBinder reads the stored order while
 * binding rows, and here the order is assigned before any rows are added.
 */
package com.ixlelia.nb.ui.fragment.order;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;

import com.ixlelia.nb.R;
import com.ixlelia.nb.http.HttpSubscriber;
import com.ixlelia.nb.vo.OrderVo;

/**
 * 订单详情列表展示
 */
class OrderDetailSubscriber extends HttpSubscriber {
    final OrderDetailFragment detailFragment;

    OrderDetailSubscriber(OrderDetailFragment fragment, Context context) {
        super(context);
        this.detailFragment = fragment;
    }

    @Override
    protected void onSuccess(Object object) {
        bindOrderDetail((OrderVo)object);
    }

    protected void bindOrderDetail(OrderVo orderVo) {
        // Clearing first makes a reload replace the rows instead of appending to them.
        if (!detailFragment.adapter.getData().isEmpty()) {
            detailFragment.adapter.clearData();
        }
        detailFragment.order = orderVo;
        // A null history list leaves the adapter empty rather than passing null to addData.
        if (orderVo.getHistoryList() != null) {
            detailFragment.adapter.addData(orderVo.getHistoryList());
        }
        detailFragment.binding.setOrderVo(orderVo);
        // The bank text is the label, then the card type, then the last four characters of the
        // card code in full-width brackets. For example, type X with code 6222001234 gives the
        // label plus X（1234）. With no card type, only the label shows.
        StringBuffer sb = new StringBuffer("到账银行：");
        if (!TextUtils.isEmpty(orderVo.getUserCardType())) {
            sb.append(orderVo.getUserCardType());
            String code = orderVo.getUserCardCode();
            // A code of four characters or fewer adds nothing at all; it is not shown in full.
            if (!TextUtils.isEmpty(code) && code.length() > 4) {
                sb.append("（").append(code.substring(code.length() - 4)).append("）");
            }
        }

        detailFragment.binding.bankView.setText(sb.toString());
        // The switch reads the order just stored. Only the 3, 7 and 10 branches give the action
        // button text, and no branch sets it back to VISIBLE.
        switch (detailFragment.order.getStatus()) {
            case 3:
                // Status 3 uses a flat background, a disabled status view with its own text
                // colour, dark text on the other labels, and a button for operating the order.
                detailFragment.binding.deviceLayout
                        .setBackgroundColor(0xFFF9F9F9);
                detailFragment.binding.statusView.setEnabled(false);
                detailFragment.binding.statusView
                        .setTextColor(0xFFFF6BA1);
                detailFragment.binding.payKeyView
                        .setTextColor(ContextCompat.getColor(detailFragment.activity, R.color.black_text));
                detailFragment.binding.perPayMoneyView
                        .setTextColor(ContextCompat.getColor(detailFragment.activity, R.color.black_text));
                detailFragment.binding.phoneKeyView
                        .setTextColor(ContextCompat.getColor(detailFragment.activity, R.color.black_text));
                detailFragment.binding.deviceModelView
                        .setTextColor(ContextCompat.getColor(detailFragment.activity, R.color.black_text));
                detailFragment.binding.actionButton.setText("操作订单");
                break;
            // Statuses 5, 8 and 11 share one flat, dark-text style, with white status text and the
            // action button hidden.
            case 5:
            case 8:
            case 11:
                detailFragment.binding.deviceLayout
                        .setBackgroundColor(0xFFF9F9F9);
                detailFragment.binding.statusView.setEnabled(false);
                detailFragment.binding.statusView
                        .setTextColor(ContextCompat.getColor(detailFragment.activity, R.color.white));
                detailFragment.binding.payKeyView
                        .setTextColor(ContextCompat.getColor(detailFragment.activity, R.color.black_text));
                detailFragment.binding.perPayMoneyView
                        .setTextColor(ContextCompat.getColor(detailFragment.activity, R.color.black_text));
                detailFragment.binding.phoneKeyView
                        .setTextColor(ContextCompat.getColor(detailFragment.activity, R.color.black_text));
                detailFragment.binding.deviceModelView
                        .setTextColor(ContextCompat.getColor(detailFragment.activity, R.color.black_text));
                detailFragment.binding.actionButton.setVisibility(View.GONE);
                break;
            // Statuses 7 and 10 use the theme background with white text throughout and enable the
            // status view; the button offers a refund of the prepayment.
            case 7:
            case 10:
                detailFragment.binding.deviceLayout
                        .setBackgroundResource(R.drawable.shape_theme_color_bg);
                detailFragment.binding.statusView.setEnabled(true);
                detailFragment.binding.statusView
                        .setTextColor(ContextCompat.getColor(detailFragment.activity, R.color.white));
                detailFragment.binding.payKeyView
                        .setTextColor(ContextCompat.getColor(detailFragment.activity, R.color.white));
                detailFragment.binding.perPayMoneyView
                        .setTextColor(ContextCompat.getColor(detailFragment.activity, R.color.white));
                detailFragment.binding.phoneKeyView
                        .setTextColor(ContextCompat.getColor(detailFragment.activity, R.color.white));
                detailFragment.binding.deviceModelView
                        .setTextColor(ContextCompat.getColor(detailFragment.activity, R.color.white));
                detailFragment.binding.actionButton.setText("退还预付款");
                break;
            // Any other status hides the action button and leaves the card colours as the layout
            // or an earlier bind set them.
            default:
                detailFragment.binding.actionButton.setVisibility(View.GONE);
                break;
        }
    }
}
