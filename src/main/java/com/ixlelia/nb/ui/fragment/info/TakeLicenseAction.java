package com.ixlelia.nb.ui.fragment.info;

/**
 * Takes the scan SDK's online licence, then tells the fragment's handler which scan to open
 * (101 → 1, 102 → 2, 100 → 3) or 4 on refusal.
 */
class TakeLicenseAction implements Runnable {
    final DelayedActionListener owner;

    TakeLicenseAction(DelayedActionListener owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        RealNameFragment fragment = owner.fragment;
        int what = 4;
        if (fragment.licenseManager.takeLicenseFromNetwork()) {
            // Any request code other than 101 or 102 maps to 3; 4 is kept when the licence call
            // returns false.
            what = owner.requestCode == 101 ? 1 : owner.requestCode == 102 ? 2 : 3;
        }
        fragment.handler.sendEmptyMessage(what);
    }
}
