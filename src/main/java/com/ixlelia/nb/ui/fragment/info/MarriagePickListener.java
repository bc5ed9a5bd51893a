package com.ixlelia.nb.ui.fragment.info;

import android.view.View;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

/**
 * Marriage picker callback; saves the index and value of options1 and updates the label. The other
 * columns are ignored.
 */
class MarriagePickListener implements OnOptionsSelectListener {
    final RealNameFragment fragment;

    MarriagePickListener(RealNameFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onOptionsSelect(int options1, int options2, int options3, View v) {
        fragment.marriageIndex = options1;
        fragment.marriageValue = fragment.marriageOptions.get(fragment.marriageIndex).getValue();
        fragment.binding.marriageLabel.setText(fragment.marriageOptions.get(fragment.marriageIndex).getName());
    }
}
