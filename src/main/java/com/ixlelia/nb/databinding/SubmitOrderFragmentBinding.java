/*
 * Binds the order-submission screen to two variables: a SubmitVo whose four strings fill text
 * views, and a fragment that receives clicks from the submit button and both protocol texts. It
 * also owns the included toolbar binding: it passes invalidation to it, counts its pending work,
 * and runs its bindings at the end of every pass. Each setter sets its own dirty bit, and
 * executeBindings tests separate masks, so a new vo rewrites only texts and a new fragment only
 * listeners. Views found by id are exposed to callers with nothing bound.
 */
package com.ixlelia.nb.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixlelia.nb.R;
import com.ixlelia.nb.ui.fragment.order.SubmitOrderFragment;
import com.ixlelia.nb.vo.SubmitVo;

public class SubmitOrderFragmentBinding extends ViewDataBinding {

    /**
     * Describes includes across the layout's 13 binding slots.
     */
    @Nullable
    private static final IncludedLayouts sIncludes = new IncludedLayouts(13);
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    public final Button submitButton;
    @NonNull
    public final LinearLayout topLayout;
    @Nullable
    public final LayoutToolbarBinding toolbar;
    @NonNull
    public final TextView bankCardTextView;
    @NonNull
    public final TextView equipmentNameTextView;
    @NonNull
    public final TextView performanceDayTextView;
    @NonNull
    public final TextView payProtocolTextView;
    @NonNull
    public final TextView penaltyAmountTextView;
    @NonNull
    public final TextView returnMoneyTextView;
    @NonNull
    public final TextView serviceProtocolTextView;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final LinearLayout headerLayout;
    @NonNull
    private final TextView perPayMoneyTextView;
    /**
     * Lazily created on the first pass with a fragment and retargeted afterwards.
     */
    private OnClickListenerImpl clickHandler;
    @Nullable
    private SubmitVo submitVo;
    @Nullable
    private SubmitOrderFragment fragment;
    /**
     * Bits used here: 2 for a new vo, 4 for a new fragment and 8 for a full rebind. The value -1
     * sets every bit until the constructor replaces it.
     */
    private long mDirtyFlags = -1L;

    static {
        // The toolbar is included inside the view in slot 1, the header layout, and its binding is
        // placed in slot 9.
        sIncludes.setIncludes(1, new String[]{"layout_toolbar"}, new int[]{9}, new int[]{R.layout.layout_toolbar});
        // Slots 10 to 12 are found by view id; none of them receives bound values.
        sViewsWithIds.put(R.id.layout_top, 10);
        sViewsWithIds.put(R.id.tv_return_money, 11);
        sViewsWithIds.put(R.id.tv_bank_card, 12);
    }

    public SubmitOrderFragmentBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Passes a local field count of 1, where the layouts shown here without an include pass 0.
        super(bindingComponent, root, 1);
        Object[] bindings = mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
        this.submitButton = (Button) bindings[6];
        this.submitButton.setTag(null);
        this.topLayout = (LinearLayout) bindings[10];  // android:id="@+id/layout_top"
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.headerLayout = (LinearLayout) bindings[1];
        this.headerLayout.setTag(null);
        this.perPayMoneyTextView = (TextView) bindings[3];
        this.perPayMoneyTextView.setTag(null);
        this.toolbar = (LayoutToolbarBinding) bindings[9];  // <include layout="@layout/layout_toolbar"/>
            // Registers the toolbar as a child binding of this one.
            setContainedBinding(this.toolbar);
        this.bankCardTextView = (TextView) bindings[12];  // android:id="@+id/tv_bank_card"
        this.equipmentNameTextView = (TextView) bindings[2];
        this.equipmentNameTextView.setTag(null);
        this.performanceDayTextView = (TextView) bindings[4];
        this.performanceDayTextView.setTag(null);
        this.payProtocolTextView = (TextView) bindings[8];
        this.payProtocolTextView.setTag(null);
        this.penaltyAmountTextView = (TextView) bindings[5];
        this.penaltyAmountTextView.setTag(null);
        this.returnMoneyTextView = (TextView) bindings[11];  // android:id="@+id/tv_return_money"
        this.serviceProtocolTextView = (TextView) bindings[7];
        this.serviceProtocolTextView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 8 is included in both masks 0xa and 0xc, so a full pass rewrites texts and
            // listeners alike.
            mDirtyFlags = 8;
        }
            // The toolbar is marked dirty too, so the next pass refreshes it along with this
            // screen.
            this.toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
            // Pending work in the toolbar counts as pending here even when this binding's own bits
            // are clear.
            if (this.toolbar.hasPendingBindings()) {
                return true;
            }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
            // Variable id 1 selects the vo and id 5 the fragment; any other id returns false.
            if (1 == variableId) {
                setVo((SubmitVo) variable);
            } else if (5 == variableId) {
                setFragment((SubmitOrderFragment) variable);
            } else {
                variableSet = false;
            }
        return variableSet;
    }

    public void setVo(@Nullable SubmitVo vo) {
        this.submitVo = vo;
        synchronized (this) {
            // From 0 this gives 2. Then 2 & 0xa = 2, so the texts are rebound, while 2 & 0xc = 0,
            // so the listeners stay as they are.
            mDirtyFlags |= 2;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    public void setFragment(@Nullable SubmitOrderFragment fragment) {
        this.fragment = fragment;
        synchronized (this) {
            // From 0 this gives 4. Then 4 & 0xc = 4, so the listeners are reassigned, while 4 &
            // 0xa = 0 leaves the texts alone.
            mDirtyFlags |= 4;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Read and reset together under the lock, so a setter running mid-pass keeps its bit
            // for the next rebind.
            mDirtyFlags = 0;
        }
        String voPerPayMoney = null;
        String voPenaltyAmount = null;
        String voPerformanceDay = null;
        String voEquipmentName = null;
        SubmitVo vo = this.submitVo;
        SubmitOrderFragment fragment = this.fragment;
        OnClickListenerImpl fragmentOnClickAndroidViewViewOnClickListener = null;

        // Mask 0xa is the vo bit 2 plus the invalidate bit 8.
        if ((dirtyFlags & 0xaL) != 0) {


                // A null vo leaves all four strings null, and null is then passed to each text
                // view.
                if (vo != null) {
                    // read vo.perPayMoney
                    voPerPayMoney = vo.getPerPayMoney();
                    // read vo.penaltyAmount
                    voPenaltyAmount = vo.getPenaltyAmount();
                    // read vo.performanceDay
                    voPerformanceDay = vo.getPerformanceDay();
                    // read vo.equipmentName
                    voEquipmentName = vo.getEquipmentName();
                }
        }
        // Mask 0xc is the fragment bit 4 plus the invalidate bit 8.
        if ((dirtyFlags & 0xcL) != 0) {

                if (fragment != null) {

                    if (this.clickHandler == null) {
                        this.clickHandler = new OnClickListenerImpl();
                    }
                    // Returns the shared handler, now forwarding to this fragment.
                    fragmentOnClickAndroidViewViewOnClickListener = this.clickHandler.setFragment(fragment);
                }
        }


        if ((dirtyFlags & 0xcL) != 0) {

            // One listener serves all three clickable views. It is null when there is no fragment,
            // which removes earlier listeners.
            this.submitButton.setOnClickListener(fragmentOnClickAndroidViewViewOnClickListener);
            this.payProtocolTextView.setOnClickListener(fragmentOnClickAndroidViewViewOnClickListener);
            this.serviceProtocolTextView.setOnClickListener(fragmentOnClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            // Only the four vo-backed views are written here; the views found by id keep whatever
            // callers set.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.perPayMoneyTextView, voPerPayMoney);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.equipmentNameTextView, voEquipmentName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.performanceDayTextView, voPerformanceDay);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.penaltyAmountTextView, voPenaltyAmount);
        }
            // Runs on every pass, after this screen's own views, so the toolbar's pending bindings
            // are flushed too.
            executeBindingsOn(this.toolbar);
    }

    public static class OnClickListenerImpl implements View.OnClickListener {
        private SubmitOrderFragment fragment;

        public OnClickListenerImpl setFragment(SubmitOrderFragment fragment) {
            this.fragment = fragment;
            // A null fragment yields null, so no listener is installed.
            return (fragment == null) ? null : this;
        }

        @Override
        public void onClick(View view) {
            // Forwards the clicked view, so a single fragment method handles the submit button and
            // both protocol texts.
            this.fragment.onClick(view);
        }
    }

    @NonNull
    public static SubmitOrderFragmentBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Throws unless the root carries this layout's tag string.
        if (!"layout/fragment_submit_order_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new SubmitOrderFragmentBinding(bindingComponent, view);
    }

}
