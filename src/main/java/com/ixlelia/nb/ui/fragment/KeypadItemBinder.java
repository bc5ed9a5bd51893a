/*
 * Styles each keypad grid cell as it is bound. The adapter position decides whether the cell shows
 * a key button or a delete image, and whether it has a transparent or a rounded white background.
 */
package com.ixlelia.nb.ui.fragment;

import android.graphics.Color;
import android.view.View;

import com.ixlelia.nb.R;
import com.ixlelia.nb.databinding.ItemGridKeyboardBinding;
import com.ixlelia.nb.rvlib.PureAdapter;
import com.ixlelia.nb.rvlib.ViewHolder;

class KeypadItemBinder implements PureAdapter.PureItemBindListener {
    final SetPayPwdFragment setPayPwdFragment;

    KeypadItemBinder(SetPayPwdFragment fragment) {
        setPayPwdFragment = fragment;
    }

    @Override
    public void onItemBind(ViewHolder holder, Integer position) {
        ItemGridKeyboardBinding itemBinding = (ItemGridKeyboardBinding) holder.getBinding();
        // Position 9 keeps its key button but gets a transparent background; SetPayPwdKeyListener
        // ignores clicks on it.
        if (position == 9) {
            holder.itemView.setBackgroundColor(Color.TRANSPARENT);
            itemBinding.keyButton.setVisibility(View.VISIBLE);
            itemBinding.deleteImage.setVisibility(View.GONE);
        } else if (position == 11) {
            holder.itemView.setBackgroundColor(Color.TRANSPARENT);
            itemBinding.keyButton.setVisibility(View.GONE);
            itemBinding.deleteImage.setVisibility(View.VISIBLE);
        } else {
            // Each branch sets both views and the background, because a recycled holder may still
            // carry the state of position 9 or 11.
            itemBinding.keyButton.setVisibility(View.VISIBLE);
            itemBinding.deleteImage.setVisibility(View.GONE);
            holder.itemView.setBackgroundResource(R.drawable.selector_round_rectangle_white);
        }
    }
}
