/*
 * Draws one node of the order progress timeline for each history row: the row's text, an axis dot,
 * and the line segments above and below it. Colours follow the order's status, and segment
 * visibility follows the row's place in the list, so the line starts at the first node and ends at
 * the last.
 */
package com.ixlelia.nb.ui.fragment.order;

import android.view.View;

import com.ixlelia.nb.R;
import com.ixlelia.nb.databinding.OrderProgressAxisBinding;
import com.ixlelia.nb.rvlib.CommonAdapter;
import com.ixlelia.nb.rvlib.ViewHolder;
import com.ixlelia.nb.vo.LogisticsVo;

/**
 * 订单详情的订单进度节点数据bind
 */
class OrderProgressBinder implements CommonAdapter.OnItemBindListener {
    final OrderDetailFragment detailFragment;

    OrderProgressBinder(OrderDetailFragment fragment) {
        this.detailFragment = fragment;
    }

    @Override
    public void onItemBind(ViewHolder holder, Integer position) {
        OrderProgressAxisBinding binding = (OrderProgressAxisBinding) holder.getBinding();
        LogisticsVo vo = detailFragment.adapter.getData().get(position);
        // Turns each literal backslash followed by n in the text into a real line break. The Java
        // source regex "\\\\n" matches that two-character pair.
        String statusStr = vo.getStatusStr().replaceAll("\\\\n", "\n");
        binding.tvContent.setText(statusStr);
        // Statuses 3, 5, 8 and 11 draw the whole node grey; any other status uses the theme colour
        // and blue dot.
        switch (detailFragment.order.getStatus()) {
            case 3:
            case 5:
            case 8:
            case 11:
                binding.vAxisHeader.setBackgroundResource(R.color.gray);
                binding.ivAxis.setImageResource(R.drawable.shape_circle_gray);
                binding.vAxisFooter.setBackgroundResource(R.color.gray);
                break;
            default:
                binding.vAxisHeader.setBackgroundResource(R.color.theme_text);
                binding.ivAxis.setImageResource(R.drawable.shape_circle_blue);
                binding.vAxisFooter.setBackgroundResource(R.color.theme_text);
                break;
        }
        // A single history row hides both segments and leaves a lone dot.
        if (detailFragment.order != null && detailFragment.order.getHistoryList().size() == 1) {
            binding.vAxisHeader.setVisibility(View.INVISIBLE);
            binding.vAxisFooter.setVisibility(View.INVISIBLE);
        } else {
            // For example, with 4 rows, row 0 hides its header, row 3 hides its footer, and rows 1
            // and 2 show both, so the segments join into one line from first dot to last.
            if (position == 0) {
                binding.vAxisHeader.setVisibility(View.INVISIBLE);
                binding.vAxisFooter.setVisibility(View.VISIBLE);
            } else if (position == (detailFragment.adapter.getData().size() - 1)) {
                binding.vAxisHeader.setVisibility(View.VISIBLE);
                binding.vAxisFooter.setVisibility(View.INVISIBLE);
            } else {
                binding.vAxisHeader.setVisibility(View.VISIBLE);
                binding.vAxisFooter.setVisibility(View.VISIBLE);
            }
            // Status 2 greys the last node and the segment leading into it: the last row's header
            // and dot, and the footer of the row before it. With 4 rows, that is row 3's header
            // and dot and row 2's footer.
            if (detailFragment.order.getStatus() == 2) {
                if (position == (detailFragment.adapter.getData().size() - 1)) {
                    binding.vAxisHeader.setBackgroundResource(R.color.gray);
                    binding.ivAxis.setImageResource(R.drawable.shape_circle_gray);
                } else if (position == (detailFragment.adapter.getData().size() - 2)) {
                    binding.vAxisFooter.setBackgroundResource(R.color.gray);
                }
            }
        }
    }
}
