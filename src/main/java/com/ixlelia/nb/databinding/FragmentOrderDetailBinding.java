/*
 * Binds the order-detail layout. Five TextViews show an OrderVo's device model, per-pay amount and
 * status plus two formatted lines for apply time and penalty, and an action Button forwards clicks
 * to an OrderDetailFragment. The RecyclerView and the key, bank and device views are only exposed
 * as fields and get no values here. Setters mark their own dirty bit and request a rebind, and
 * executeBindings takes and clears the flags and then updates the listener, the texts, or both,
 * according to the bits.
 */
package com.ixlelia.nb.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixlelia.nb.R;
import com.ixlelia.nb.ui.fragment.order.OrderDetailFragment;
import com.ixlelia.nb.vo.OrderVo;

public class FragmentOrderDetailBinding extends android.databinding.ViewDataBinding {

    @Nullable
    private static final IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds;

    @NonNull
    public final Button actionButton;
    @NonNull
    private final LinearLayout rootLayout;
    @Nullable
    private OrderDetailFragment orderDetailFragment;
    @Nullable
    private OrderVo orderVo;
    /**
     * Created when first needed and reused; each pass only points it at the current fragment.
     */
    private OnClickListenerImpl clickListener;

    private long dirtyFlags = -1L;

    @NonNull
    private final TextView applyTimeView;

    @NonNull
    private final TextView penaltyMoneyView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView bankView;

    @NonNull
    public final TextView payKeyView;

    @NonNull
    public final TextView perPayMoneyView;

    @NonNull
    public final TextView phoneKeyView;

    @NonNull
    public final TextView deviceModelView;
    @NonNull
    public final TextView statusView;
    @NonNull
    public final LinearLayout deviceLayout;

    static {

        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.ll_device, 7);
        viewsWithIds.put(R.id.tv_phone_key, 8);
        viewsWithIds.put(R.id.tv_pay_key, 9);
        viewsWithIds.put(R.id.tv_bank, 10);
        viewsWithIds.put(R.id.rv, 11);
    }

    public FragmentOrderDetailBinding(@NonNull android.databinding.DataBindingComponent bindingComponent,
            @NonNull View root
    ) {
        super(bindingComponent, root, 0);
        // Twelve slots: 0 is the root, 1 to 6 are the tagged views below, and 7 to 11 come from
        // viewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 12, includes, viewsWithIds);
        this.actionButton = (Button) bindings[6];
        // Tags of bound views are cleared once mapped, while the id-only views below keep theirs.
        this.actionButton.setTag(null);
        rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.applyTimeView = (TextView) bindings[3];
        this.applyTimeView.setTag(null);
        this.penaltyMoneyView = (TextView) bindings[4];
        this.penaltyMoneyView.setTag(null);
        this.recyclerView = (RecyclerView) bindings[11];
        this.bankView = (TextView) bindings[10];
        this.payKeyView = (TextView) bindings[9];
        this.perPayMoneyView = (TextView) bindings[2];
        this.perPayMoneyView.setTag(null);
        this.phoneKeyView = (TextView) bindings[8];
        this.deviceLayout = (LinearLayout) bindings[7];
        this.deviceModelView = (TextView) bindings[1];
        this.deviceModelView.setTag(null);
        this.statusView = (TextView) bindings[5];
        this.statusView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit layout: 1 is the fragment, 2 is orderVo and 4 means everything, so 4 satisfies
            // both masks 0x5 and 0x6.
            dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 5 is the fragment and id 4 the OrderVo, and the setters pass the same ids to
        // notifyPropertyChanged.
        if (5 == variableId) {
            setOrderDetailFragment((OrderDetailFragment) variable);
        } else if (4 == variableId) {
            setOrderVo((OrderVo) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setOrderDetailFragment(@Nullable OrderDetailFragment orderDetailFragment) {
        this.orderDetailFragment = orderDetailFragment;
        synchronized (this) {
            // Marks only the click listener for refresh.
            dirtyFlags |= 1;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    public void setOrderVo(@Nullable OrderVo orderVo) {
        this.orderVo = orderVo;
        synchronized (this) {
            // Marks only the texts for refresh.
            dirtyFlags |= 2;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Taken and zeroed under the lock, so a setter running afterwards sets its bit again
            // for the following pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String stringFormatStrPenaltyMoneyPenaltyAmount = null;
        String deviceModel = null;
        String stringFormatStrApplyTimeDateTime = null;
        String statusStr = null;
        String penaltyAmount = null;
        String dateTime = null;
        String perPayMoney = null;
        OrderDetailFragment orderDetailFragment = this.orderDetailFragment;
        OrderVo orderVo = this.orderVo;

        OnClickListenerImpl orderDetailFragmentClickListener = null;

        // 0x5 is the fragment bit plus invalidate-all. For example, after setOrderVo alone the
        // flags are 2, 2 & 0x5 = 0, and the button keeps its listener.
        if ((dirtyFlags & 0x5L) != 0) {



                if (orderDetailFragment != null) {
                    // read orderDetailFragment::onClick

                    OnClickListenerImpl orderDetailFragmentClickListener1 = clickListener;
                    // The first pass that sees a fragment creates the listener; later passes reuse
                    // it.
                    if (orderDetailFragmentClickListener1 == null) {
                        orderDetailFragmentClickListener1 = new OnClickListenerImpl();
                        clickListener = orderDetailFragmentClickListener1;
                    }
                    orderDetailFragmentClickListener = orderDetailFragmentClickListener1.setFragment(orderDetailFragment);
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {



                // A null OrderVo leaves every field null, and the formatting below still runs.
                if (orderVo != null) {
                    // read orderVo.deviceModel
                    deviceModel = orderVo.getDeviceModel();
                    // read orderVo.penaltyAmount
                    penaltyAmount = orderVo.getPenaltyAmount();
                    // read orderVo.statusStr
                    statusStr = orderVo.getStatusStr();
                    // read orderVo.dateTime
                    dateTime = orderVo.getDateTime();
                    // read orderVo.perPayMoney
                    perPayMoney = orderVo.getPerPayMoney();
                }

                // Formatting happens outside the null check, so with no OrderVo the resource
                // format receives a null argument; each format string is loaded through its target
                // view's resources.
                stringFormatStrPenaltyMoneyPenaltyAmount = String.format(penaltyMoneyView.getResources().getString(R.string.sf_penalty_money), penaltyAmount);
                stringFormatStrApplyTimeDateTime = String.format(applyTimeView.getResources().getString(R.string.sf_apply_time), dateTime);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // With no fragment the listener stays null, which clears any listener the button had.
            this.actionButton.setOnClickListener(orderDetailFragmentClickListener);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // Only the five bound texts change here; the id-only views keep whatever was last set
            // on them.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.applyTimeView, stringFormatStrApplyTimeDateTime);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.penaltyMoneyView, stringFormatStrPenaltyMoneyPenaltyAmount);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.perPayMoneyView, perPayMoney);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.deviceModelView, deviceModel);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.statusView, statusStr);
        }
    }
    @NonNull
    public static FragmentOrderDetailBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Rejects views whose tag does not match this layout's root tag.
        if (!"layout/fragment_order_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentOrderDetailBinding(bindingComponent, view);
    }
    public static class OnClickListenerImpl implements View.OnClickListener{
        private OrderDetailFragment fragment;
        public OnClickListenerImpl setFragment(OrderDetailFragment fragment) {
            this.fragment = fragment;
            // Null in gives null out, so the caller can hand the result to setOnClickListener as
            // it is.
            return fragment == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            // Passes the clicked view on to the fragment it was last given.
            this.fragment.onClick(view);
        }
    }
}
