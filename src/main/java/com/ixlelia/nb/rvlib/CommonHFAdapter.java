/*
 * Works like the plain adapter, but lays rows out as headers, then data items, then footers.
 * Header and footer views are kept in SparseArrays whose keys double as their view types. Each
 * adapter position maps to a data index by subtracting the header count, and bind, payload and
 * click callbacks receive that mapped index. isFullSpanPosition groups headers, footers, the empty
 * row and the load-more row, and both the grid span lookup and the staggered attach use it to give
 * those rows the full width. The empty row shows only when an empty view is set and there are no
 * headers, data or footers.
 */
package com.ixlelia.nb.rvlib;

import android.content.Context;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixlelia.nb.rvlib.loadmore.LoadMoreView;

import java.util.ArrayList;
import java.util.List;

public class CommonHFAdapter<T> extends RecyclerView.Adapter<ViewHolder> {
    private List<T> data = new ArrayList<>();
    private int layoutId;
    HFOnItemClickListener itemClickListener;
    HFOnItemLongClickListener itemLongClickListener;
    private HFItemPayloadListener itemPayloadListener;
    private HFOnLoadMoreListener loadMoreListener;
    private LoadMoreView loadMoreView;
    private int pageSize = 10;
    private int reservedCount = 0;
    private int reservedIndex = 0;
    /**
     * Keys are the view types returned for header rows. getItemViewType uses keyAt(position), so
     * headers appear in ascending key order.
     */
    private SparseArray<View> headerViews = new SparseArray<>();
    private SparseArray<View> footerViews = new SparseArray<>();
    private HFItemBindListener itemBindListener;
    private View emptyView;
    private HFItemLayoutProvider itemLayoutProvider;

    public interface HFOnItemClickListener {
        void onItemClick(Integer position);
    }

    public interface HFOnItemLongClickListener {
        void onItemLongClick(Integer position);
    }

    public interface HFItemPayloadListener {
        void onItemPayload(ViewHolder holder, Integer position);
    }

    public interface HFItemBindListener {
        void onItemBind(ViewHolder holder, Integer position);
    }

    public interface HFOnLoadMoreListener {

    }

    /**
     * 设置多类型Item的类型及对应的ViewHolder.
     * <p>
     * Item的类型通过{@link #getItemViewType(int)}，
     * 此时{@link #onCreateViewHolder(ViewGroup, int)}回调时的viewType与Item类型一致。
     * </p>
     * <p>
     * ViewHolder通过{@link #getLayoutId(int)}创建的layoutId关联
     * </p>
     */
    public interface HFItemLayoutProvider {
        /**
         * Item的类型
         *
         * @param position 数据位置（不含header）
         * @return 类型
         * @see #getItemViewType(int)
         */
        int getItemViewType(int position);

        /**
         * 根据类型返回不同的布局id，用于构造ViewHolder
         *
         * @param viewType Item的类型
         * @return layoutId
         */
        int getLayoutId(int viewType);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        bindItemViewHolder(holder, position);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position, List<Object> payloads) {
        bindViewHolderPayloads(holder, position, payloads);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    @Override
    public void onViewAttachedToWindow(ViewHolder holder) {
        applyFullSpan(holder);
    }

    public CommonHFAdapter() {
    }

    /**
     * The header and footer lookups by key come before the load-more and item checks, so an item
     * type equal to a header or footer key would be built as that view.
     */
    public ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        ViewHolder viewHolder;
        if (isEmptyState()) {
            viewHolder = new ViewHolder(emptyView, false);
        } else if (headerViews.get(viewType) != null) {
            viewHolder = new ViewHolder(headerViews.get(viewType), false);
        } else if (footerViews.get(viewType) != null) {
            viewHolder = new ViewHolder(footerViews.get(viewType), false);
        } else if (viewType == 555555) {
            viewHolder = new ViewHolder(loadMoreView, false);
        } else if (itemLayoutProvider != null) {
            View view = LayoutInflater.from(context).inflate(itemLayoutProvider.getLayoutId(viewType), parent, false);
            viewHolder = new ViewHolder(view);
        } else {
            View view = LayoutInflater.from(context).inflate(layoutId, parent, false);
            viewHolder = new ViewHolder(view);
        }
        return viewHolder;
    }

    public void bindItemViewHolder(ViewHolder holder, int position) {
        if (!isFullSpanPosition(position)) {//空布局、header、footer和加载更多item不绑定数据
            ViewDataBinding dataBinding = holder.getBinding();
            // Example: with 2 headers, position 4 binds data index 2. Listeners also get the data
            // index, not the adapter position.
            dataBinding.setVariable(3, data.get(toDataPosition(position)));
            dataBinding.executePendingBindings();
            bindListeners(holder, toDataPosition(position));
        }
    }

    public void bindViewHolderPayloads(ViewHolder holder, int position, List<Object> payloads) {
        if (!isFullSpanPosition(position)) {//空布局、header、footer和加载更多item不绑定数据
            if (itemPayloadListener != null && payloads != null && !payloads.isEmpty()) {
                itemPayloadListener.onItemPayload(holder, position - getHeaderCount());
            } else {
                super.onBindViewHolder(holder, position, payloads);
            }
        }
    }

    private int toDataPosition(int position) {
        return position - getHeaderCount();
    }

    private void bindListeners(ViewHolder holder, int position) {
        if (itemBindListener != null) {
            itemBindListener.onItemBind(holder, position);
        }
        if (itemClickListener != null) {
            holder.itemView.setOnClickListener(new HFItemClickListener(this, position));
        }
        if (itemLongClickListener != null) {
            holder.itemView.setOnLongClickListener(new HFItemLongClickListener(this, position));
        }
    }

    @Override
    public int getItemCount() {
        // Empty state shows one row. Otherwise headers, data (including any null sentinel) and
        // footers are all counted.
        return isEmptyState() ? 1 : getAllItemCount();
    }

    private int getAllItemCount() {
        return getHeaderCount() + data.size() + getFooterCount();
    }

    @Override
    public int getItemViewType(int position) {
        // Example with 2 headers, 5 data items and 1 footer: positions 0 and 1 return the header
        // keys at index 0 and 1. Positions 2 to 6 go to the provider with data indexes 0 to 4, and
        // position 7 returns footerViews.keyAt(7 - 2 - 5), which is keyAt(0).
        return isEmptyState() ? 10000 : isHeaderView(position) ? headerViews.keyAt(position) :
                isFooterView(position) ? footerViews.keyAt(position - getHeaderCount() - data.size()) :
                        isLoadMorePosition(position) ? 555555 :
                                itemLayoutProvider != null ? itemLayoutProvider.getItemViewType(toDataPosition(position)) :
                                        super.getItemViewType(toDataPosition(position));
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);

        if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
            setupGridSpan((GridLayoutManager) recyclerView.getLayoutManager());
        }
    }

    public void applyFullSpan(ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        if (isFullSpanPosition(holder.getLayoutPosition()))
            applyStaggeredFullSpan(holder);
    }

    private void setupGridSpan(GridLayoutManager grid) {
        GridLayoutManager.SpanSizeLookup previous = grid.getSpanSizeLookup();
        grid.setSpanCount(grid.getSpanCount());
        grid.setSpanSizeLookup(new HFSpanSizeLookup(this, grid, previous));
    }

    private void applyStaggeredFullSpan(RecyclerView.ViewHolder holder) {
        ViewGroup.LayoutParams lp = holder.itemView.getLayoutParams();
        if (lp != null && lp instanceof StaggeredGridLayoutManager.LayoutParams) {
            ((StaggeredGridLayoutManager.LayoutParams) lp).setFullSpan(true);
        }
    }

    final boolean isFullSpanPosition(int position) {
        return isEmptyState() || isHeaderView(position) || isFooterView(position) || isLoadMorePosition(position);
    }

    private boolean isLoadMorePosition(int position) {
        // The load-more row is the last data row, at headerCount + size - 1, and only when its
        // element is null. Footers come after it.
        return loadMoreListener != null && position == getHeaderCount() + data.size() - 1 && data.size() > 0 && data.get(toDataPosition(position)) == null;
    }

    private boolean isHeaderView(int position) {
        // Returns false in empty state, as isFooterView does, so the single row there is never
        // treated as a header or footer.
        return (!isEmptyState()) && (position < getHeaderCount());
    }

    public int getHeaderCount() {
        return headerViews.size();
    }

    public int getFooterCount() {
        return footerViews.size();
    }

    private boolean isFooterView(int position) {
        return (!isEmptyState()) && (position >= getHeaderCount() + data.size());
    }

    private boolean isEmptyState() {
        return emptyView != null && getHeaderCount() == 0 && data.isEmpty() && getFooterCount() == 0;
    }
}
