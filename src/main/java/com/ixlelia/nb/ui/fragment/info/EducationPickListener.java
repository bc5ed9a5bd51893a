package com.ixlelia.nb.ui.fragment.info;

import android.view.View;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

/**
 * Education picker callback; stores the chosen index and value and shows the name. Only options1
 * is used, so the picker is single-column.
 */
class EducationPickListener implements OnOptionsSelectListener {
    final RealNameFragment fragment;

    EducationPickListener(RealNameFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onOptionsSelect(int options1, int options2, int options3, View v) {
        fragment.educationIndex = options1;
        fragment.educationValue = fragment.educationOptions.get(fragment.educationIndex).getValue();
        fragment.binding.educationLabel.setText(fragment.educationOptions.get(fragment.educationIndex).getName());
    }
}
