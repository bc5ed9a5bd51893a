/*
 * Binds the delay-contract layout: a DelayVo supplies the renewal money and day texts, a
 * DelayContractFragment receives confirm-button clicks, and an included toolbar binding is nested
 * inside. Setters store the value, set a dirty bit and request a rebind. executeBindings later
 * takes and clears the bits and touches only the views whose bits are set. The bits are 0x2 for
 * the DelayVo, 0x4 for the fragment and 0x8 for a full invalidation, and the toolbar's own
 * bindings run after this layout's.
 */
package com.ixlelia.nb.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixlelia.nb.R;
import com.ixlelia.nb.ui.fragment.order.DelayContractFragment;
import com.ixlelia.nb.vo.DelayVo;

public class FragmentDelayContractBinding extends ViewDataBinding {

    /**
     * Seven binding slots in all; the static block registers the toolbar include so that it lands
     * in slot 6.
     */
    @Nullable
    private static final IncludedLayouts sIncludes = new IncludedLayouts(7);
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    @NonNull
    public final Button btnConfirm;
    @NonNull
    public final LinearLayout layoutContent;
    @Nullable
    public final LayoutToolbarBinding includedToolbar;
    @NonNull
    private final RelativeLayout layoutRoot;
    @NonNull
    private final TextView tvRenewalMoney;
    @NonNull
    private final TextView tvRenewalDay;
    @NonNull
    private final TextView tvRenewalMoneyHint;
    @Nullable
    private DelayVo delayVo;
    private OnClickListenerImpl clickListener;
    /**
     * Starts with every bit set; the constructor's invalidateAll narrows it to 0x8 before the
     * first bind.
     */
    private long dirtyFlags = -1;
    @Nullable
    private DelayContractFragment delayContractFragment;

    public FragmentDelayContractBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The last argument is the count of observed fields; this binding passes 1; the other
        // bindings with an include pass 1 too, the rest 0.
        super(bindingComponent, root, 1);
        // Slot numbers follow the layout's binding tags: 0 is the root, 1 to 5 are the tagged
        // views and 6 is the toolbar. With sViewsWithIds null, no view is found by id alone.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.btnConfirm = ((Button) bindings[5]);
        // The binding tag is cleared once mapBindings has read it, so the view keeps no leftover
        // tag.
        this.btnConfirm.setTag(null);
        this.layoutContent = ((LinearLayout) bindings[1]);
        this.layoutContent.setTag(null);
        this.layoutRoot = ((RelativeLayout) bindings[0]);
        this.layoutRoot.setTag(null);
        this.tvRenewalMoney = ((TextView) bindings[2]);
        this.tvRenewalMoney.setTag(null);
        this.tvRenewalDay = ((TextView) bindings[3]);
        this.tvRenewalDay.setTag(null);
        this.tvRenewalMoneyHint = ((TextView) bindings[4]);
        this.tvRenewalMoneyHint.setTag(null);
        this.includedToolbar = ((LayoutToolbarBinding) bindings[6]);
        setContainedBinding(this.includedToolbar);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings fills every text and the listener.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // 0x8 is part of both masks used in executeBindings (0xa and 0xc), so a full
            // invalidation refreshes the texts and the listener. The toolbar is invalidated too,
            // so it also redraws.
            dirtyFlags = 8;
        }
        includedToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included toolbar counts as pending here, because executeBindings
        // runs it.
        if (includedToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Any id this layout does not declare returns false, so a caller setting variables
        // generically can tell that the value was ignored.
        if (1 == variableId) {
            setDelayVo((DelayVo) variable);
        } else if (5 == variableId) {
            setDelayContractFragment((DelayContractFragment) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setDelayVo(@Nullable DelayVo delayVo) {
        this.delayVo = delayVo;
        synchronized (this) {
            // Only the DelayVo bit is set, so the next pass leaves the click listener alone.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    public void setDelayContractFragment(@Nullable DelayContractFragment delayContractFragment) {
        this.delayContractFragment = delayContractFragment;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The bits are taken and cleared under the lock, so a setter running during binding
            // sets fresh bits that survive for the next pass instead of being wiped.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String delayVoRenewalMoney = null;
        String delayVoRenewalDay = null;
        DelayVo delayVo = this.delayVo;
        DelayContractFragment delayContractFragment = this.delayContractFragment;
        OnClickListenerImpl delayContractFragmentClickAndroidViewViewOnClickListener = null;

        // 0xa covers the DelayVo bit 0x2 and the full-refresh bit 0x8. Example: after setDelayVo
        // alone the flags are 0x2, so 0x2 & 0xa is nonzero and the texts refresh, while 0x2 & 0xc
        // is zero and the button keeps its listener.
        if ((dirtyFlags & 0xaL) != 0) {


            // With a null DelayVo both strings stay null, and the three texts are set from null.
            if (delayVo != null) {
                // read delayVo.renewalMoney
                delayVoRenewalMoney = delayVo.getRenewalMoney();
                // read delayVo.renewalDay
                delayVoRenewalDay = delayVo.getRenewalDay();
            }
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // One listener object is created lazily and reused, and only its target fragment is
            // swapped. With a null fragment this block is skipped, and the button receives a null
            // listener, which removes any earlier one.
            if (delayContractFragment != null) {
                // read delayContractFragment::onClick
                delayContractFragmentClickAndroidViewViewOnClickListener = (clickListener == null) ? (clickListener = new OnClickListenerImpl()) : clickListener;
                // setFragment hands back the same listener here because the fragment is known to
                // be non-null.
                delayContractFragmentClickAndroidViewViewOnClickListener = delayContractFragmentClickAndroidViewViewOnClickListener.setFragment(delayContractFragment);
            }
        }
        if ((dirtyFlags & 0xcL) != 0) {
            this.btnConfirm.setOnClickListener(delayContractFragmentClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            TextViewBindingAdapter.setText(this.tvRenewalMoney, delayVoRenewalMoney);
            TextViewBindingAdapter.setText(this.tvRenewalDay, delayVoRenewalDay);
            // The hint view shows the same renewal money value as tvRenewalMoney.
            TextViewBindingAdapter.setText(this.tvRenewalMoneyHint, delayVoRenewalMoney);
        }
        // This runs after this layout's own views are set, so the toolbar is refreshed in the same
        // pass.
        executeBindingsOn(includedToolbar);
    }

    @NonNull
    public static FragmentDelayContractBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root tag must name this layout; any other view is rejected before any slot is cast.
        if (!"layout/fragment_delay_contract_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentDelayContractBinding(bindingComponent, view);
    }

    public static class OnClickListenerImpl implements View.OnClickListener {
        private DelayContractFragment fragment;

        @Override
        public void onClick(View view) {
            // Only reached through a listener that setFragment returned for a non-null fragment.
            this.fragment.onClick(view);
        }

        public OnClickListenerImpl setFragment(DelayContractFragment fragment) {
            this.fragment = fragment;
            // Returning null lets the caller attach no listener at all when there is no fragment.
            return this.fragment == null ? null : this;
        }
    }

    static {
        // The include sits inside slot 1 (layoutContent) and is stored in slot 6, using the
        // toolbar layout resource.
        sIncludes.setIncludes(1, new String[]{"layout_toolbar"}, new int[]{6}, new int[]{R.layout.layout_toolbar});
        sViewsWithIds = null;
    }
}
