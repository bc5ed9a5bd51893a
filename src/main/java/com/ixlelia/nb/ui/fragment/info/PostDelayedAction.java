package com.ixlelia.nb.ui.fragment.info;

/**
 * Takes the scan SDK's online licence off the main thread, since it goes to the network, then
 * tells the fragment's handler which scan to open (101 → 1, 102 → 2, 100 → 3) or 4 on refusal.
 */
class PostDelayedAction implements Runnable {
    final DelayedActionListener owner;

    PostDelayedAction(DelayedActionListener owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        new Thread(this::takeLicense).start();
    }

    private void takeLicense() {
        RealNameFragment fragment = owner.fragment;
        int what = 4;
        if (fragment.licenseManager.takeLicenseFromNetwork()) {
            what = owner.requestCode == 101 ? 1 : owner.requestCode == 102 ? 2 : 3;
        }
        fragment.handler.sendEmptyMessage(what);
    }
}
