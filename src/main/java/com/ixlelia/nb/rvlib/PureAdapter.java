/*
 * Minimal data-binding adapter. Every row inflates the single layoutId, binds its list element to
 * binding variable 3 and, when listeners are set, gets a bind callback and a click handler. There
 * are no special rows, so positions index the data list directly and the count equals its size.
 */
package com.ixlelia.nb.rvlib;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * 最原始的{@link RecyclerView.Adapter}
 *
 * @see CommonAdapter
 */
public class PureAdapter<T> extends RecyclerView.Adapter<ViewHolder> {
    private List<T> data = new ArrayList<>();
    private int layoutId;
    private PureItemBindListener itemBindListener;
    PureOnItemClickListener itemClickListener;

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        bindItemViewHolder(holder, position);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    public PureAdapter() {
    }

    public PureAdapter(int layoutId) {
        this.layoutId = layoutId;
    }

    /**
     * viewType is ignored, so all rows share one layout. layoutId comes only from the one-argument
     * constructor.
     */
    public ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
        return new ViewHolder(view);
    }

    public void bindItemViewHolder(ViewHolder holder, int position) {
        ViewDataBinding dataBinding = holder.getBinding();
        dataBinding.setVariable(3, data.get(position));
        dataBinding.executePendingBindings();
        // The bind callback runs after the data is set, so it sees the bound row. The click
        // handler captures this position.
        bindListeners(holder, position);
    }

    private void bindListeners(ViewHolder holder, int position) {
        if (itemBindListener != null) {
            itemBindListener.onItemBind(holder, position);
        }
        if (itemClickListener != null) {
            holder.itemView.setOnClickListener(new PureItemClickListener(this, position));
        }
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public PureAdapter<T> addData(List<T> addData) {
        if (addData == null || addData.isEmpty()) {
            return this;
        }
        data.addAll(addData);
        // A full refresh is issued even though items are only appended. Null or empty input
        // returns without notifying.
        notifyDataSetChanged();
        return this;
    }

    public PureAdapter<T> attachTo(RecyclerView recyclerView) {
        recyclerView.setAdapter(this);
        return this;
    }

    public PureAdapter<T> setItemClickListener(PureOnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
        return this;
    }

    public PureAdapter<T> setItemBindListener(PureItemBindListener itemBindListener) {
        this.itemBindListener = itemBindListener;
        return this;
    }

    public interface PureItemBindListener {
        void onItemBind(ViewHolder holder, Integer position);
    }

    public interface PureOnItemClickListener {
        void onItemClick(Integer position);
    }
}
