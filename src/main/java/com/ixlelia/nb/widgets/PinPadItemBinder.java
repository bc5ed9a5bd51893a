/*
 * Styles each pin pad grid cell by position. Cells 9 and 11 get a transparent background; cell 9
 * shows its key button and cell 11 shows the delete image. Every other cell shows its key button
 * on the white rounded selector background.
 */
package com.ixlelia.nb.widgets;

import android.graphics.Color;
import android.view.View;

import com.ixlelia.nb.R;
import com.ixlelia.nb.databinding.ItemGridKeyboardBinding;
import com.ixlelia.nb.rvlib.PureAdapter;
import com.ixlelia.nb.rvlib.ViewHolder;

/* package */class PinPadItemBinder implements PureAdapter.PureItemBindListener {
  final PayDialog dialog;

  PinPadItemBinder(final PayDialog dialog) {
    this.dialog = dialog;
  }

  @Override public void onItemBind(ViewHolder holder, Integer position) {
    ItemGridKeyboardBinding binding = (ItemGridKeyboardBinding) holder.getBinding();
    if (9 == position) {
      holder.itemView.setBackgroundColor(Color.TRANSPARENT);
      binding.keyButton.setVisibility(View.VISIBLE);
      binding.deleteImage.setVisibility(View.GONE);
    } else if (11 == position) {
      holder.itemView.setBackgroundColor(Color.TRANSPARENT);
      binding.keyButton.setVisibility(View.GONE);
      binding.deleteImage.setVisibility(View.VISIBLE);
    } else {
      // Holders are recycled, so every branch sets both visibilities and the background, which
      // undoes whatever an earlier binding left behind.
      binding.keyButton.setVisibility(View.VISIBLE);
      binding.deleteImage.setVisibility(View.GONE);
      holder.itemView.setBackgroundResource(R.drawable.selector_round_rectangle_white);
    }
  }
}
