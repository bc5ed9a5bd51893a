// Stands in for the Support Library's android.support.v7.widget.LinearLayoutManager: RecyclerView
// lays its items out one under another.
package android.support.v7.widget;

import android.content.Context;

public class LinearLayoutManager extends RecyclerView.LayoutManager {

    public LinearLayoutManager(Context context) {
    }

    public int findLastVisibleItemPosition() {
        // Not the last on-screen item, as in the library; here every laid-out item up to the
        // scroll target counts.
        return recyclerView == null ? -1 : recyclerView.lastVisiblePosition();
    }
}
