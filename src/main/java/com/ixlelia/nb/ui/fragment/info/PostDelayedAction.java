package com.ixlelia.nb.ui.fragment.info;

/**
 * Takes the scan SDK's online licence off the main thread, since it goes to the network.
 */
class PostDelayedAction implements Runnable {
    final DelayedActionListener owner;

    PostDelayedAction(DelayedActionListener owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        new Thread(new TakeLicenseAction(owner)).start();
    }
}
