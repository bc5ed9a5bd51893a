/*
 * Connects the bank-card layout to a BankCardFragment, which receives clicks from the confirm
 * button; the bank name, card type and card number text views are exposed but never written here.
 * Changes to the fragment or a full invalidation set bits in mDirtyFlags and schedule a rebind,
 * and executeBindings later consumes those bits under the same lock and sets or clears the
 * button's listener. The bind factory checks the root's tag before building the object, and the
 * constructor queues the first bind.
 */
package com.ixlelia.nb.databinding;

import android.databinding.DataBindingComponent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixlelia.nb.R;
import com.ixlelia.nb.ui.fragment.info.BankCardFragment;

public class BankCardBinding extends android.databinding.ViewDataBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    /**
     * Sends the bank name, card type and card number views to slots 2, 3 and 4; they carry no
     * binding tag, so they are located by id alone.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // View With IDs
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_bank_name, 2);
        sViewsWithIds.put(R.id.tv_card_type, 3);
        sViewsWithIds.put(R.id.tv_card_no, 4);
    }

    /**
     * mapBindings yields a 5-slot array; the root and the button hold binding tags, which are
     * cleared after capture, while the three text views come from the id map.
     */
    public BankCardBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings =
            mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.mBtnConfirm = (Button) bindings[1];
        this.mBtnConfirm.setTag(null);
        this.mRoot = (LinearLayout) bindings[0];
        this.mRoot.setTag(null);
        this.mTvBankName = (TextView) bindings[2];
        this.mTvCardNo = (TextView) bindings[4];
        this.mTvCardType = (TextView) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets only bit 0x2, which lies inside the 0x3 mask, so the next pass reapplies the listener
     * whatever the fragment's state is.
     */
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (5 == variableId) {
            setFragment((BankCardFragment) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Marks bit 0x1 and requests a rebind instead of binding at once, so rapid repeated calls lead
     * to one pass that uses the last value.
     */
    public void setFragment(@Nullable BankCardFragment Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are read and reset as a single locked step so that no update slips between the
        // read and the reset.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        BankCardFragment fragment = mFragment;
        OnClickListenerImpl fragmentOnClickAndroidViewViewOnClickListener = null;

        if ((dirtyFlags & 0x3L) != 0) {
                // read ((fragment))::onClick
                if (fragment != null) {
                    OnClickListenerImpl listener;
                    // Lazily creates one shared listener and reuses it on later passes; only its
                    // target fragment changes.
                    if (mFragmentOnClickAndroidViewViewOnClickListener == null) {
                        listener = new OnClickListenerImpl();
                        mFragmentOnClickAndroidViewViewOnClickListener = listener;
                    } else {
                        listener = mFragmentOnClickAndroidViewViewOnClickListener;
                    }
                    fragmentOnClickAndroidViewViewOnClickListener = listener.setFragment(fragment);
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // With a null fragment the local stays null and the button's listener is removed.
            this.mBtnConfirm.setOnClickListener(fragmentOnClickAndroidViewViewOnClickListener);
        }
    }
    @NonNull
    private final LinearLayout mRoot;
    @NonNull
    public final Button mBtnConfirm;
    @NonNull
    public final TextView mTvBankName;
    @NonNull
    public final TextView mTvCardNo;
    @NonNull
    public final TextView mTvCardType;
    private OnClickListenerImpl mFragmentOnClickAndroidViewViewOnClickListener;
    @Nullable
    private BankCardFragment mFragment;
    /**
     * Every bit is set until invalidateAll in the constructor replaces the value with 0x2.
     */
    private long mDirtyFlags = -1L;
    /**
     * Passes each click to the stored fragment; returning null for a null fragment keeps the
     * caller from installing a listener that would dereference null.
     */
    public static class OnClickListenerImpl implements View.OnClickListener {
        private BankCardFragment value;
        public OnClickListenerImpl setFragment(BankCardFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.value.onClick(arg0);
        }
    }

    @NonNull
    public static BankCardBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/fragment_bank_card_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new BankCardBinding(bindingComponent, view);
    }
}
