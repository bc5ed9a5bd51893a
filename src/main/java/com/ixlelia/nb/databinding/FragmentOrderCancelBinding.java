/*
 * Binds the order-cancellation layout. Three TextViews show the per-pay, penalty and late amounts
 * from a CancelOrderVo, a Button forwards clicks to an OrderCancelFragment, and a toolbar layout
 * is included inside the content layout. Each setter stores its variable, sets its own dirty bit
 * under the instance lock, announces the change and requests a rebind. executeBindings then takes
 * and clears the flags and refreshes only the views whose bit, or the invalidate-all bit, is set,
 * before running the toolbar's pending bindings.
 */
package com.ixlelia.nb.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixlelia.nb.R;
import com.ixlelia.nb.ui.fragment.order.OrderCancelFragment;
import com.ixlelia.nb.vo.CancelOrderVo;

public class FragmentOrderCancelBinding extends android.databinding.ViewDataBinding {

    @Nullable
    private static final IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray viewsWithIds;

    @NonNull
    public final Button cancelButton;
    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    private final TextView perPayMoneyView;
    @NonNull
    private final TextView penaltyAmountView;
    @NonNull
    private final TextView lateMoneyView;
    @Nullable
    public final LayoutToolbarBinding toolbarBinding;
    @Nullable
    private CancelOrderVo cancelOrderVo;
    @Nullable
    private OrderCancelFragment orderCancelFragment;
    /**
     * Created lazily and reused across passes; only the fragment it points at changes.
     */
    private OnClickListenerImpl clickListener;

    private long dirtyFlags = -1L;

    @NonNull
    public final TextView totalMoneyView;

    static {
        includes = new IncludedLayouts(8);
        // The content layout in slot 1 includes layout_toolbar, which is bound into slot 6; there
        // are eight slots in all, and slot 7 is found by id.
        includes.setIncludes(1, new String[]{"layout_toolbar"}, new int[]{6}, new int[]{R.layout.layout_toolbar});
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.tv_total_money, 7);
    }

    public FragmentOrderCancelBinding(@NonNull android.databinding.DataBindingComponent bindingComponent,
            @NonNull View root
    ) {
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 8, includes, viewsWithIds);
        this.cancelButton = (Button) bindings[5];
        // Each tagged view's binding tag is cleared as soon as the view is taken from its slot.
        this.cancelButton.setTag(null);
        this.contentLayout = (LinearLayout) bindings[1];
        this.contentLayout.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.perPayMoneyView = (TextView) bindings[2];
        this.perPayMoneyView.setTag(null);
        this.penaltyAmountView = (TextView) bindings[3];
        this.penaltyAmountView.setTag(null);
        this.lateMoneyView = (TextView) bindings[4];
        this.lateMoneyView.setTag(null);
        this.toolbarBinding = (LayoutToolbarBinding) bindings[6];
        setContainedBinding(toolbarBinding);
        // Slot 7 comes from viewsWithIds, so unlike the tagged views above, its tag is left as it
        // is.
        this.totalMoneyView = (TextView) bindings[7];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit layout: 2 is cancelOrderVo, 4 is the fragment and 8 means everything, so setting
            // 8 makes both masks 0xa and 0xc match in executeBindings.
            dirtyFlags = 8;
        }
        toolbarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return toolbarBinding.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 1 selects the CancelOrderVo and id 5 the fragment; any other id returns false.
        if (1 == variableId) {
            setCancelOrderVo((CancelOrderVo) variable);
        } else if (5 == variableId) {
            setOrderCancelFragment((OrderCancelFragment) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setCancelOrderVo(@Nullable CancelOrderVo cancelOrderVo) {
        this.cancelOrderVo = cancelOrderVo;
        synchronized (this) {
            // Sets only the CancelOrderVo bit, so the next pass refreshes the amounts but not the
            // click listener.
            dirtyFlags |= 2;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    public void setOrderCancelFragment(@Nullable OrderCancelFragment orderCancelFragment) {
        this.orderCancelFragment = orderCancelFragment;
        synchronized (this) {
            // Sets only the fragment bit, so the next pass rebuilds the listener but not the
            // texts.
            dirtyFlags |= 4;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // A setter that runs after this swap sets its bit again, and its requestRebind brings
            // another pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String cancelOrderVoPerPayMoney = null;
        String cancelOrderVoLateMoney = null;
        String cancelOrderVoPenaltyAmount = null;
        CancelOrderVo cancelOrderVo = this.cancelOrderVo;
        OrderCancelFragment orderCancelFragment = this.orderCancelFragment;

        OnClickListenerImpl orderCancelFragmentCancelClickListener = null;

        // 0xa is the CancelOrderVo bit (2) plus invalidate-all (8). For example, flags of 2 give 2
        // & 0xa = 2, so the amounts are read, while 2 & 0xc = 0 skips the listener.
        if ((dirtyFlags & 0xaL) != 0) {



                // With a null CancelOrderVo the three strings stay null, and null is what gets
                // passed to the text views below.
                if (cancelOrderVo != null) {
                    // read cancelOrderVo.perPayMoney
                    cancelOrderVoPerPayMoney = cancelOrderVo.getPerPayMoney();
                    // read cancelOrderVo.lateMoney
                    cancelOrderVoLateMoney = cancelOrderVo.getLateMoney();
                    // read cancelOrderVo.penaltyAmount
                    cancelOrderVoPenaltyAmount = cancelOrderVo.getPenaltyAmount();
                }
        }
        if ((dirtyFlags & 0xcL) != 0) {



                if (orderCancelFragment != null) {
                    // read orderCancelFragment::onClick

                    OnClickListenerImpl orderCancelFragmentCancelClickListener1 = clickListener;
                    // The first pass that sees a fragment creates the listener and stores it in
                    // the field for later passes.
                    if (orderCancelFragmentCancelClickListener1 == null) {
                        orderCancelFragmentCancelClickListener1 = new OnClickListenerImpl();
                        clickListener = orderCancelFragmentCancelClickListener1;
                    }
                    orderCancelFragmentCancelClickListener = orderCancelFragmentCancelClickListener1.setFragment(orderCancelFragment);
                }
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // If the fragment was null, the block above was skipped and the button gets null here,
            // which removes any earlier listener.
            this.cancelButton.setOnClickListener(orderCancelFragmentCancelClickListener);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.perPayMoneyView, cancelOrderVoPerPayMoney);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.penaltyAmountView, cancelOrderVoPenaltyAmount);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.lateMoneyView, cancelOrderVoLateMoney);
        }
        // Runs after this layout's own views, so the included toolbar's pending bindings are
        // applied in the same pass.
        executeBindingsOn(toolbarBinding);
    }
    @NonNull
    public static FragmentOrderCancelBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Rejects any view whose root tag does not name this layout.
        if (!"layout/fragment_order_cancel_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentOrderCancelBinding(bindingComponent, view);
    }
    public static class OnClickListenerImpl implements View.OnClickListener{
        private OrderCancelFragment fragment;
        /**
         * Returns itself for chaining, or null when given null, so the result can go straight to
         * setOnClickListener.
         */
        public OnClickListenerImpl setFragment(OrderCancelFragment fragment) {
            this.fragment = fragment;
            return fragment == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            // Forwards the click, with the clicked view, to the fragment last handed to
            // setFragment.
            this.fragment.onClick(view);
        }
    }
}
