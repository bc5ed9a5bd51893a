package com.ixlelia.nb.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixlelia.nb.R;
import com.ixlelia.nb.vo.OrderVo;

public class OrderItemBinding extends ViewDataBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Id slots start at 5 because slots 0 to 4 are taken by the tagged card and text views,
        // which gives an array size of 7.
        sViewsWithIds.put(R.id.root, 5);
        sViewsWithIds.put(R.id.ll_top, 6);
    }

    private long mDirtyFlags = -1L;

    @NonNull
    private final CardView cardView;

    @NonNull
    public final TextView tvDateTime;

    @NonNull
    public final TextView tvDeviceModel;

    @NonNull
    public final TextView tvMoney;

    @NonNull
    public final LinearLayout root;

    @NonNull
    public final LinearLayout llTop;

    @NonNull
    public final TextView tvStatus;

    @Nullable
    private OrderVo order;

    public OrderItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        llTop = (LinearLayout) bindings[6];
        cardView = (CardView) bindings[0];
        cardView.setTag(null);
        // Views found by id keep their tags; only tagged views are cleared.
        this.root = (LinearLayout) bindings[5];
        tvDeviceModel = (TextView) bindings[1];
        tvDeviceModel.setTag(null);
        tvMoney = (TextView) bindings[2];
        tvMoney.setTag(null);
        tvStatus = (TextView) bindings[3];
        tvStatus.setTag(null);
        tvDateTime = (TextView) bindings[4];
        tvDateTime.setTag(null);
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
        // Id 3 carries the order. Other ids return false and leave the state unchanged.
        if (3 == variableId) {
            setOrder((OrderVo) variable);
        } else {
            handled = false;
        }
        return handled;
    }

    public void setOrder(@Nullable OrderVo order) {
        this.order = order;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        // Notifies listeners of the property change, then schedules the rebind that reads the new
        // order.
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
        OrderVo order = this.order;
        String dateTime = null;
        String model = null;
        String status = null;
        String money = null;
        // Runs when bit 1 (order set) or bit 2 (full rebind) is present.
        if ((dirtyFlags & 3L) != 0L) {
            if (order != null) {
                dateTime = order.getDateTime();
                model = order.getDeviceModel();
                status = order.getStatusStr();
                money = order.getPerPayMoney();
            }
            // The format runs even when order is null, in which case the money_unit format string
            // receives a null argument.
            String moneyStr = tvMoney.getResources().getString(R.string.money_unit);
            money = String.format(moneyStr, money);
        }
        if ((dirtyFlags & 3L) != 0L) {
            // With a null order, the model, status and date-time texts are cleared, while the
            // amount view still gets the formatted string.
            TextViewBindingAdapter.setText(tvDeviceModel, model);
            TextViewBindingAdapter.setText(tvMoney, money);
            TextViewBindingAdapter.setText(tvStatus, status);
            TextViewBindingAdapter.setText(tvDateTime, dateTime);
        }
    }

    @NonNull
    public static OrderItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/item_order_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new OrderItemBinding(bindingComponent, view);
    }
}
