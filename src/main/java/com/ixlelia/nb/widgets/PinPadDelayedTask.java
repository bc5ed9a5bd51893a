/*
 * Runs after the sixth digit's short delay and submits the entered password through the listener's
 * dialog.
 */
package com.ixlelia.nb.widgets;

/* package */ class PinPadDelayedTask implements Runnable {
  final PinPadKeyListener owner;

  PinPadDelayedTask(final PinPadKeyListener owner) {
    this.owner = owner;
  }

  @Override
  public void run() {
    owner.dialog.submitPassword();
  }
}
