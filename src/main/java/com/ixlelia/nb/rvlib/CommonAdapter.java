/*
 * Adapts a list to RecyclerView rows bound with data binding, and adds two special full-width
 * rows: a single placeholder row when the list is empty and empty-state is enabled, and a
 * load-more row marked by a null element at the end of the data list. getItemCount,
 * getItemViewType and createItemViewHolder all decide the row kind from the same two checks,
 * isEmptyState and isLoadMorePosition, so the null sentinel and the flags must agree.
 * LoadMoreScrollListener appends the sentinel when a load starts, and the caller then reports each
 * page through finishLoadMore, resetLoadMore or loadMoreEnd. Setters return the adapter so
 * configuration can be chained before attachTo.
 */
package com.ixlelia.nb.rvlib;

import android.content.Context;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixlelia.nb.R;
import com.ixlelia.nb.rvlib.loadmore.DefaultLoadMoreView;
import com.ixlelia.nb.rvlib.loadmore.LoadMoreView;

import java.util.ArrayList;
import java.util.List;

/**
 * 通用的{@link RecyclerView.Adapter}
 * <p>
 * Item布局使用DataBinding，每个数据绑定到id为3的变量上。
 * </p>
 */
public class CommonAdapter<T> extends RecyclerView.Adapter<ViewHolder> {
    /**
     * Backing list. While load-more runs, its last element may be null, which marks the load-more
     * row rather than a data item.
     */
    List<T> data = new ArrayList<>();
    private int layoutId;
    OnItemClickListener itemClickListener;
    OnItemLongClickListener itemLongClickListener;
    private OnItemPayloadListener itemPayloadListener;
    private OnLoadMoreListener loadMoreListener;
    LoadMoreView loadMoreView;
    /**
     * Threshold for load-more: reaching the bottom triggers a load only once the list holds at
     * least this many entries, and finishLoadMore compares each batch size against it.
     */
    int pageSize = 15;
    /**
     * Gates the scroll trigger. LoadMoreScrollListener clears it while a load is in flight, so
     * repeated bottom events do not request twice.
     */
    boolean hasMore;
    /**
     * When true, a batch shorter than a page appends the load-more row in its no-more state.
     */
    private boolean loadMoreOnAdd;
    private OnItemBindListener itemBindListener;
    /**
     * The placeholder row appears only while this is true and data is empty.
     */
    private boolean emptyViewEnabled;
    private View emptyView;
    private ItemLayoutProvider itemLayoutProvider;

    public interface OnItemClickListener {
        void onItemClick(Integer position);
    }

    public interface OnItemLongClickListener {
        void onItemLongClick(Integer position);
    }

    public interface OnItemPayloadListener {
        void onItemPayload(ViewHolder holder, Integer position);
    }

    public interface OnItemBindListener {
        void onItemBind(ViewHolder holder, Integer position);
    }

    public interface OnLoadMoreListener {
        void onLoadMore();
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
     *
     */
    public interface ItemLayoutProvider {
        /**
         * Item的类型
         *
         * @param position 位置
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

    /**
     * RecyclerView calls this three-argument overload, so the two-argument full bind above is
     * reached through super in bindViewHolderPayloads.
     */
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

    public CommonAdapter() {
    }

    public CommonAdapter(int layoutId) {
        this.layoutId = layoutId;
    }

    /**
     * Picks the view by row kind in priority order: the empty placeholder (inflated from
     * layout_no_data unless an emptyView is set), the load-more view for type 55555, then the
     * provider's layout for the type, else the single layoutId. Supplied views are wrapped with
     * bind false, so their holders carry no binding.
     */
    public ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        ViewHolder viewHolder;
        if (isEmptyState()) {
            if (emptyView == null) {
                View view = LayoutInflater.from(context).inflate(R.layout.layout_no_data, parent, false);
                viewHolder = new ViewHolder(view);
            } else {
                viewHolder = new ViewHolder(emptyView, false);
            }
        } else if (viewType == 55555) {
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
        if (!isFullSpanPosition(position)) {//空布局和加载更多item不绑定数据
            ViewDataBinding dataBinding = holder.getBinding();
            // Position indexes data directly; the guard above keeps the null sentinel from
            // reaching setVariable. executePendingBindings applies the item now rather than on the
            // next frame.
            dataBinding.setVariable(3, data.get(position));
            dataBinding.executePendingBindings();
            bindListeners(holder, position);
        }
    }

    public void bindViewHolderPayloads(ViewHolder holder, int position, List<Object> payloads) {
        if (!isFullSpanPosition(position)) {//空布局和加载更多item不绑定数据
            // A non-empty payload list means a partial update and goes to the payload listener.
            // Otherwise super routes to the two-argument onBindViewHolder for a full bind.
            if (itemPayloadListener != null && payloads != null && !payloads.isEmpty()) {
                itemPayloadListener.onItemPayload(holder, position);
            } else {
                super.onBindViewHolder(holder, position, payloads);
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The empty check comes first because in empty state position 0 is the placeholder even
        // though data is empty. Example: with loadMoreListener set and data = [a, b, null],
        // position 2 gives 55555, while positions 0 and 1 get the provider's type or the default.
        return isEmptyState() ? 10000 : isLoadMorePosition(position) ? 55555 : itemLayoutProvider != null ? itemLayoutProvider.getItemViewType(position) : super.getItemViewType(position);
    }

    @Override
    public int getItemCount() {
        // In empty state the count is 1 for the placeholder. Otherwise it includes any trailing
        // null, so the load-more row counts as a row.
        return isEmptyState() ? 1 : data.size();
    }

    public void applyFullSpan(ViewHolder holder) {
        // Calls the base attach first, then marks full-span rows. Only StaggeredGridLayoutManager
        // params are changed here; grid layouts are handled by the span lookup.
        super.onViewAttachedToWindow(holder);
        if (isFullSpanPosition(holder.getLayoutPosition()))
            applyStaggeredFullSpan(holder);
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);

        // Only grid layouts need a span lookup. Staggered rows are handled per holder when they
        // attach.
        if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
            setupGridSpan((GridLayoutManager) recyclerView.getLayoutManager());
        }
    }

    private void setupGridSpan(GridLayoutManager grid) {
        // The existing lookup is kept and wrapped, so ordinary rows still get the caller's span
        // sizes while full-span rows take the whole width.
        GridLayoutManager.SpanSizeLookup previous = grid.getSpanSizeLookup();
        grid.setSpanCount(grid.getSpanCount());
        grid.setSpanSizeLookup(new AdapterSpanSizeLookup(this, grid, previous));
    }

    private void applyStaggeredFullSpan(RecyclerView.ViewHolder holder) {
        ViewGroup.LayoutParams lp = holder.itemView.getLayoutParams();
        if (lp != null && lp instanceof StaggeredGridLayoutManager.LayoutParams) {
            ((StaggeredGridLayoutManager.LayoutParams) lp).setFullSpan(true);
        }
    }

    /**
     * Each bind creates new handlers that capture this position, so a callback reports the
     * position as of the row's last bind.
     */
    private void bindListeners(ViewHolder holder, int position) {
        if (itemBindListener != null) {
            itemBindListener.onItemBind(holder, position);
        }
        if (itemClickListener != null) {
            holder.itemView.setOnClickListener(new ItemClickListener(this, position));
        }
        if (itemLongClickListener != null) {
            holder.itemView.setOnLongClickListener(new ItemLongClickListener(this, position));
        }
    }

    final boolean isFullSpanPosition(int position) {
        return isEmptyState() || isLoadMorePosition(position);
    }

    private boolean isLoadMorePosition(int position) {
        // True only for the last index, and only when it holds null and load-more is enabled.
        // Example: for data = [a, null], position 1 gives true; for data = [a, b] it gives false
        // because the last element is not null.
        return loadMoreListener != null && position == data.size() - 1 && data.size() > 0 && data.get(position) == null;
    }

    private boolean isEmptyState() {
        return emptyViewEnabled && data.isEmpty();
    }

    public CommonAdapter<T> setEmptyViewEnabled(boolean emptyViewEnabled) {
        this.emptyViewEnabled = emptyViewEnabled;
        return this;
    }

    /**
     * Null or empty input is ignored. The three branches keep the load-more row last. Leaving
     * empty state needs a full refresh because the placeholder disappears. With a trailing
     * sentinel, the batch goes before it; otherwise it is appended. Example: with 15 items plus
     * null (size 16), adding 15 inserts at 15 and the sentinel moves to index 30.
     */
    public CommonAdapter<T> addData(List<T> addData) {
        if (addData == null || addData.isEmpty()) {
            return this;
        }
        if (isEmptyState()) {
            data.addAll(addData);
            notifyDataSetChanged();
        } else if (isLoadMorePosition(data.size() - 1)) {//末尾是加载更多item，数据插入到它前面
            int dataInsertPosition = data.size() - 1;//最后是null
            data.addAll(dataInsertPosition, addData);
            notifyItemRangeInserted(dataInsertPosition, addData.size());
        } else {
            int dataInsertPosition = data.size();
            data.addAll(addData);
            notifyItemRangeInserted(dataInsertPosition, addData.size());
        }
        return this;
    }

    public void clearData() {
        // Returning early on an empty list avoids a redundant full refresh.
        if (data.isEmpty()) {
            return;
        }
        data.clear();
        notifyDataSetChanged();
    }

    public CommonAdapter<T> attachTo(RecyclerView recyclerView) {
        recyclerView.setAdapter(this);
        return this;
    }

    public CommonAdapter<T> setItemBindListener(OnItemBindListener itemBindListener) {
        this.itemBindListener = itemBindListener;
        return this;
    }

    public CommonAdapter<T> setItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
        return this;
    }

    /**
     * Sets hasMore so the first bottom scroll can trigger, and creates a DefaultLoadMoreView only
     * if none exists. It registers a scroll listener on the given RecyclerView, and each call adds
     * another one.
     */
    public CommonAdapter<T> enableLoadMore(RecyclerView recyclerView, OnLoadMoreListener loadMoreListener) {
        this.loadMoreListener = loadMoreListener;
        this.hasMore = true;
        if (loadMoreView == null) {
            loadMoreView = new DefaultLoadMoreView(recyclerView.getContext());
        }
        recyclerView.addOnScrollListener(new LoadMoreScrollListener(this, recyclerView, loadMoreListener));
        return this;
    }

    /**
     * 完成加载更多，每次数据加载完成都要调用此方法
     *
     * @param hasMore      是否有更多数据
     * @param addDataSize  添加的数据量，不能大于pageSize
     */
    public void finishLoadMore(boolean hasMore, int addDataSize) {
        // All load-more methods do nothing until enableLoadMore has set a listener.
        if (loadMoreListener != null) {
            // Example with pageSize 15: an addDataSize of 16 throws, 15 counts as a full page, and
            // 0 to 14 count as a short one.
            if (addDataSize > getPageSize()) {
                throw new IllegalArgumentException("addDataSize must be less than pageSize");
            }
            if (hasMore) {//有更多数据
                if (addDataSize == getPageSize()) {
                    // 返回和pageSize相等的数据，说明还有更多数据
                    this.hasMore = true;

                } else {// 返回数据量小于pageSize，没有更多数据
                    this.hasMore = false;
                    // Requiring existing data keeps an empty list from showing a lone load-more
                    // row.
                    if (loadMoreOnAdd && !getData().isEmpty()) {
                        // 在末尾添加加载更多item
                        data.add(null);
                        notifyDataSetChanged();
                        loadMoreEnd();
                    }
                }
            } else {
                // When the caller reports no more data, a full page shows the completed state and
                // then resets, which removes the sentinel and sets hasMore again. A short page
                // leaves the row in place, showing no more data.
                if (addDataSize == getPageSize()) {
                    loadMoreFinished();
                } else {
                    loadMoreEnd();
                }
            }
        }
    }

    public List<T> getData() {
        return data;
    }

    public int getPageSize() {
        return pageSize;
    }

    /**
     * 显示加载完成状态，然后重置加载更多
     */
    public void loadMoreFinished() {
        if (loadMoreListener != null) {
            loadMoreView.onLoadComplete();
            resetLoadMore();
        }
    }

    /**
     * Sets hasMore and resets the view. The sentinel is removed only if the last element is null;
     * an empty list returns before any removal.
     */
    public void resetLoadMore() {
        if (loadMoreListener != null) {
            this.hasMore = true;
            loadMoreView.onReset();
            if (data.size() <= 0 || data.get(data.size() - 1) != null) {
                return;
            }
            // 移除末尾的加载更多item
            int loadMorePosition = data.size() - 1;
            data.remove(loadMorePosition);
            notifyItemRemoved(loadMorePosition);
        }
    }

    /**
     * 停止加载更多，并显示无更多数据状态
     */
    public void loadMoreEnd() {
        if (loadMoreListener != null) {
            this.hasMore = false;
            loadMoreView.onNoMoreData();
        }
    }

    public CommonAdapter<T> setLoadMoreOnAdd(boolean loadMoreOnAdd) {
        this.loadMoreOnAdd = loadMoreOnAdd;
        return this;
    }

    /**
     * The provider's types feed getItemViewType and its layouts feed createItemViewHolder. A
     * provider type of 55555 would be built as the load-more view.
     */
    public CommonAdapter<T> setItemLayoutProvider(ItemLayoutProvider layoutProvider) {
        this.itemLayoutProvider = layoutProvider;
        return this;
    }
}
