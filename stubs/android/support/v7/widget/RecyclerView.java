// Stands in for the Support Library's android.support.v7.widget.RecyclerView: a vertical
// LinearLayout that lays out every item its adapter gives (no recycling, no viewport), in rows of
// spanCount cells under a GridLayoutManager. Scrolling only records the last visible position.
package android.support.v7.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class RecyclerView extends LinearLayout {
    public static final int SCROLL_STATE_IDLE = 0;

    private final List<OnScrollListener> scrollListeners = new ArrayList<>();
    private Adapter adapter;
    private LayoutManager layoutManager;
    private int scrolledTo = -1;
    private boolean dispatchingScroll;

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setAdapter(Adapter adapter) {
        if (this.adapter != null) {
            this.adapter.recyclerView = null;
        }
        this.adapter = adapter;
        scrolledTo = -1;
        if (adapter != null) {
            adapter.recyclerView = this;
            adapter.onAttachedToRecyclerView(this);
        }
        layoutItems();
    }

    public Adapter getAdapter() {
        return adapter;
    }

    public void setLayoutManager(LayoutManager layoutManager) {
        this.layoutManager = layoutManager;
        // A null manager throws here; the library accepts it.
        layoutManager.recyclerView = this;
        layoutItems();
    }

    public LayoutManager getLayoutManager() {
        return layoutManager;
    }

    public void addOnScrollListener(OnScrollListener listener) {
        scrollListeners.add(listener);
    }

    public void scrollToPosition(int position) {
        scrolledTo = position;
        dispatchScroll();
    }

    public void smoothScrollToPosition(int position) {
        scrollToPosition(position);
    }

    // A listener that scrolls again while being told of a scroll only moves the position.
    private void dispatchScroll() {
        if (dispatchingScroll) {
            return;
        }
        dispatchingScroll = true;
        try {
            for (OnScrollListener listener : new ArrayList<>(scrollListeners)) {
                // Listeners hear IDLE on every scroll here; the library reports only real state
                // changes and calls onScrolled.
                listener.onScrollStateChanged(this, SCROLL_STATE_IDLE);
            }
        } finally {
            dispatchingScroll = false;
        }
    }

    int lastVisiblePosition() {
        int last = adapter == null ? -1 : adapter.getItemCount() - 1;
        return scrolledTo < 0 ? last : Math.min(scrolledTo, last);
    }

    @SuppressWarnings("unchecked")
    void layoutItems() {
        removeAllViews();
        if (adapter == null || layoutManager == null) {
            return;
        }
        GridLayoutManager grid = layoutManager instanceof GridLayoutManager ? (GridLayoutManager) layoutManager : null;
        LinearLayout row = null;
        int usedSpans = 0;
        for (int position = 0; position < adapter.getItemCount(); position++) {
            ViewHolder holder = adapter.onCreateViewHolder(this, adapter.getItemViewType(position));
            holder.position = position;
            adapter.onBindViewHolder(holder, position, Collections.emptyList());
            View view = holder.itemView;
            if (view.getParent() instanceof ViewGroup) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            if (grid == null) {
                addView(view);
            } else {
                // Here an item wider than the span count gets a row to itself; the library throws.
                int spans = grid.getSpanSizeLookup().getSpanSize(position);
                if (row == null || usedSpans + spans > grid.getSpanCount()) {
                    row = new LinearLayout(getContext());
                    row.setWeightSum(grid.getSpanCount());
                    addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
                    usedSpans = 0;
                }
                row.addView(view, cellParams(view.getLayoutParams(), spans));
                usedSpans += spans;
            }
            adapter.onViewAttachedToWindow(holder);
        }
    }

    private static LayoutParams cellParams(ViewGroup.LayoutParams itemParams, int spans) {
        LayoutParams cell = new LayoutParams(0, itemParams == null ? LayoutParams.WRAP_CONTENT : itemParams.height, spans);
        if (itemParams instanceof MarginLayoutParams) {
            MarginLayoutParams m = (MarginLayoutParams) itemParams;
            cell.setMargins(m.leftMargin, m.topMargin, m.rightMargin, m.bottomMargin);
        }
        return cell;
    }

    public abstract static class Adapter<VH extends ViewHolder> {
        RecyclerView recyclerView;

        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        public void onBindViewHolder(VH holder, int position, List<Object> payloads) {
            onBindViewHolder(holder, position);
        }

        public int getItemViewType(int position) {
            return 0;
        }

        public abstract int getItemCount();

        public void onViewAttachedToWindow(VH holder) {
        }

        public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        }

        public final void notifyDataSetChanged() {
            relayout();
        }

        public final void notifyItemInserted(int position) {
            relayout();
        }

        public final void notifyItemRangeInserted(int positionStart, int itemCount) {
            relayout();
        }

        public final void notifyItemRemoved(int position) {
            relayout();
        }

        private void relayout() {
            if (recyclerView != null) {
                recyclerView.layoutItems();
            }
        }
    }

    public abstract static class ViewHolder {
        public final View itemView;
        int position = -1;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }

        public final int getLayoutPosition() {
            return position;
        }
    }

    public abstract static class LayoutManager {
        RecyclerView recyclerView;
    }

    public abstract static class OnScrollListener {

        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        }
    }
}
