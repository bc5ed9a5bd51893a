package com.ixlelia.nb.ui.fragment.info;

import android.view.View;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

/**
 * Live-time picker callback; records index and value from options1 only and sets the label text.
 */
class LiveTimePickListener implements OnOptionsSelectListener {
    final RealNameFragment fragment;

    LiveTimePickListener(RealNameFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onOptionsSelect(int options1, int options2, int options3, View v) {
        fragment.liveTimeIndex = options1;
        fragment.liveTimeValue = fragment.liveTimeOptions.get(fragment.liveTimeIndex).getValue();
        fragment.binding.liveTimeLabel.setText(fragment.liveTimeOptions.get(fragment.liveTimeIndex).getName());
    }
}
