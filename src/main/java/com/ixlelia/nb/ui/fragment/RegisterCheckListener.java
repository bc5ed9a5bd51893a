package com.ixlelia.nb.ui.fragment;

import android.widget.CompoundButton;

class RegisterCheckListener implements CompoundButton.OnCheckedChangeListener {

    final RegisterFragment registerFragment;

    RegisterCheckListener(RegisterFragment fragment) {
        registerFragment = fragment;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // The checkbox state is stored in agreementChecked, so the submit button depends on this
        // box being checked.
        if (isChecked) {
            registerFragment.agreementChecked = true;
        } else {
            registerFragment.agreementChecked = false;
        }
        registerFragment.updateSubmitButton();
    }
}
