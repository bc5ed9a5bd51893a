/*
 * Colours each order-list row by its order's status as the adapter binds it, reading the order at
 * that position from the list fragment's adapter.
 */
package com.ixlelia.nb.ui.fragment.order;

import android.support.v4.content.ContextCompat;

import com.ixlelia.nb.R;
import com.ixlelia.nb.databinding.OrderItemBinding;
import com.ixlelia.nb.rvlib.CommonAdapter;
import com.ixlelia.nb.rvlib.ViewHolder;
import com.ixlelia.nb.vo.OrderVo;

class OrderListBinder implements CommonAdapter.OnItemBindListener {
    final OrderListFragment listFragment;

    OrderListBinder(OrderListFragment orderListFragment) {
        this.listFragment = orderListFragment;
    }

    @Override
    public void onItemBind(ViewHolder holder, Integer position) {
        // The cast requires rows inflated from the layout whose generated binding is
        // OrderItemBinding; another binding throws ClassCastException.
        OrderItemBinding binding = (OrderItemBinding) holder.getBinding();
        OrderVo order = listFragment.adapter.getData().get(position);
        // Every branch sets the row background and all three text colours, so a reused row holder
        // never keeps the colours of the order it showed before. For example, a holder that last
        // showed a status 5 order would stay grey if the default branch did not reset it.
        switch (order.getStatus()) {
            // Statuses 5 and 8 use a flat background with grey model, money and status text.
            case 5:
            case 8:
                binding.root.setBackgroundColor(0xfff9f9f9);
                binding.tvDeviceModel.setTextColor(ContextCompat
                        .getColor(listFragment.activity, R.color.gray));
                binding.tvMoney.setTextColor(ContextCompat
                        .getColor(listFragment.activity, R.color.gray));
                binding.tvStatus.setTextColor(ContextCompat
                        .getColor(listFragment.activity, R.color.gray));
                break;
            // Status 7 keeps a white row and dark text but shows the status in the warn colour.
            case 7:
                binding.root.setBackgroundResource(R.color.white);
                binding.tvDeviceModel.setTextColor(ContextCompat
                        .getColor(listFragment.activity, R.color.black_text));
                binding.tvMoney.setTextColor(ContextCompat
                        .getColor(listFragment.activity, R.color.black_text));
                binding.tvStatus.setTextColor(ContextCompat
                        .getColor(listFragment.activity, R.color.warn));
                break;
            // Any other status uses a white row, dark model and money text, and status text in the
            // theme colour.
            default:
                binding.root.setBackgroundResource(R.color.white);
                binding.tvStatus.setTextColor(ContextCompat
                        .getColor(listFragment.activity, R.color.theme_text));
                binding.tvDeviceModel.setTextColor(ContextCompat
                        .getColor(listFragment.activity, R.color.black_text));
                binding.tvMoney.setTextColor(ContextCompat
                        .getColor(listFragment.activity, R.color.black_text));
                break;
        }
    }
}
