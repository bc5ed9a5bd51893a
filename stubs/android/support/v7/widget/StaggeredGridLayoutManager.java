// Stands in for the Support Library's android.support.v7.widget.StaggeredGridLayoutManager: only
// its item LayoutParams, which the app's adapters look for.
package android.support.v7.widget;

import android.view.ViewGroup;

public class StaggeredGridLayoutManager extends RecyclerView.LayoutManager {

    public static class LayoutParams extends ViewGroup.MarginLayoutParams {
        private boolean fullSpan;

        public LayoutParams(int width, int height) {
            super(width, height);
        }

        public void setFullSpan(boolean fullSpan) {
            this.fullSpan = fullSpan;
        }
    }
}
