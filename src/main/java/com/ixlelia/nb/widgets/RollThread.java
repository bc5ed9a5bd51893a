/*
 * Animates RollView on a background thread. After an initial pause of interval, it raises
 * scrollOffset by one every 5 ms until it passes textY. It then resets the offset, moves position
 * to the next line in a cycle and pauses again. Redraws use postInvalidate because this is not the
 * UI thread.
 */
package com.ixlelia.nb.widgets;

/* package */ class RollThread extends Thread {
  final RollView rollView;

  RollThread(final RollView rollView) {
    super();
    this.rollView = rollView;
  }

  @Override
  public void run() {
    super.run();
    rollView.postInvalidate();
    try {
      Thread.sleep(rollView.interval);
    } catch (InterruptedException e) {
      e.printStackTrace();
    }
    // keeps scrolling until a stop is requested and the current item has settled
    while (!rollView.stopped || rollView.scrollOffset != 0) {
      try {
        if (rollView.scrollOffset <= rollView.textY) {
          rollView.scrollOffset++;
          Thread.sleep(5);
          rollView.postInvalidate();
        } else {
          rollView.scrollOffset = 0;
          if (rollView.position < rollView.lines.size() - 1) {
            rollView.position++;
          } else {
            // After the last line it wraps back to the first.
            rollView.position = 0;
          }
          Thread.sleep(rollView.interval);
        }
      } catch (InterruptedException e) {
        e.printStackTrace();
      }
    }
  }
}
