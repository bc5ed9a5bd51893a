package com.ixlelia.nb.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixlelia.nb.R;
import com.ixlelia.nb.vo.LogisticsVo;

public class OrderProgressAxisBinding extends ViewDataBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slot 1 is tvDateTime, which is found by its binding tag. The ids therefore begin at 2,
        // and the array holds 6.
        sViewsWithIds.put(R.id.v_axis_header, 2);
        sViewsWithIds.put(R.id.iv_axis, 3);
        sViewsWithIds.put(R.id.v_axis_footer, 4);
        sViewsWithIds.put(R.id.tv_content, 5);
    }

    /**
     * Bit 1 means the logistics item changed and bit 2 means a full rebind; -1 keeps it pending
     * until invalidateAll runs.
     */
    private long mDirtyFlags = -1L;

    @NonNull
    public final ImageView ivAxis;

    @NonNull
    private final LinearLayout container;

    @NonNull
    public final TextView tvContent;

    @NonNull
    public final TextView tvDateTime;

    @NonNull
    public final View vAxisFooter;

    @NonNull
    public final View vAxisHeader;

    @Nullable
    private LogisticsVo logistics;

    public OrderProgressAxisBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        ivAxis = (ImageView) bindings[3];
        container = (LinearLayout) bindings[0];
        container.setTag(null);
        tvContent = (TextView) bindings[5];
        tvDateTime = (TextView) bindings[1];
        // Only the tagged views, the container and tvDateTime, have their tags cleared.
        tvDateTime.setTag(null);
        vAxisFooter = (View) bindings[4];
        vAxisHeader = (View) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean handled = true;
        // Id 3 carries the logistics item. Any other id returns false.
        if (3 == variableId) {
            setLogistics((LogisticsVo) variable);
        } else {
            handled = false;
        }
        return handled;
    }

    public void setLogistics(@Nullable LogisticsVo logistics) {
        this.logistics = logistics;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        LogisticsVo logistics = this.logistics;
        String dateTime = null;
        // Runs on bit 1 or bit 2. A null logistics item leaves dateTime null, and null is what
        // gets passed to the view.
        if ((dirtyFlags & 3L) != 0L) {
            if (logistics != null) {
                dateTime = logistics.getDateTime();
            }
        }
        if ((dirtyFlags & 3L) != 0L) {
            TextViewBindingAdapter.setText(tvDateTime, dateTime);
        }
    }

    @NonNull
    public static OrderProgressAxisBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/item_order_progress_axis_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new OrderProgressAxisBinding(bindingComponent, view);
    }
}
