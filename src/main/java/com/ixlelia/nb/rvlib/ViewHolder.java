/*
 * Holds a row view together with its data-binding object, which is created from the view at
 * construction unless binding is turned off.
 */
package com.ixlelia.nb.rvlib;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 基于Google Binding库，封装了{@link ViewDataBinding}
 *
 */
public class ViewHolder extends RecyclerView.ViewHolder {
    private ViewDataBinding binding;

    public ViewHolder(View itemView) {
        this(itemView, true);
    }

    /**
     * @param bind 是否绑定DataBinding
     */
    public ViewHolder(View itemView, boolean bind) {
        super(itemView);
        // Holders built with bind false keep a null binding, so nothing may be bound into them.
        // The adapters build their supplied load-more, header and footer views this way.
        if (bind) {
            binding = DataBindingUtil.bind(itemView);
        }
    }

    public ViewDataBinding getBinding() {
        return binding;
    }
}
