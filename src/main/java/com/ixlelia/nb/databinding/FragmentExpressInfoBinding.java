/*
 * Fills four text views from an ExpressVo and sends clicks on two views to an ExpressInfoFragment.
 * Setters record a dirty bit, 0x1 for the ExpressVo and 0x2 for the fragment, then request a
 * rebind; invalidateAll sets 0x4. executeBindings takes and clears the bits, then updates the
 * texts when mask 0x5 matches and the listeners when 0x6 matches. The express-number field is
 * located by its view id and exposed as a field, with no expression bound to it.
 */
package com.ixlelia.nb.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.ixlelia.nb.R;
import com.ixlelia.nb.ui.fragment.order.ExpressInfoFragment;
import com.ixlelia.nb.vo.ExpressVo;

/**
 * Binds fragment_express_info: addressee, phone, address and result info from ExpressVo, with
 * submit and express-company clicks routed to the fragment.
 */
public class FragmentExpressInfoBinding extends ViewDataBinding {

    /**
     * This layout has no include tags, so mapBindings gets no include table.
     */
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    @NonNull
    public final Button btnSubmit;
    @NonNull
    public final EditText etExpressNo;
    @NonNull
    public final TextView tvExpress;
    @NonNull
    private final NestedScrollView scrollView;
    @NonNull
    private final TextView tvAddressee;
    @NonNull
    private final TextView tvPhone;
    @NonNull
    private final TextView tvAddr;
    @NonNull
    private final TextView tvResInfo;
    @Nullable
    private ExpressVo expressVo;
    private OnClickListenerImpl clickListener;
    /**
     * All bits are set until the constructor's invalidateAll replaces them with 0x4.
     */
    private long dirtyFlags = -1;
    @Nullable
    private ExpressInfoFragment expressInfoFragment;

    public FragmentExpressInfoBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Eight slots: 0 to 6 come from binding tags and slot 7 comes from sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.btnSubmit = ((Button) bindings[6]);
        this.btnSubmit.setTag(null);
        // There is no setTag(null) here, because this view is found by id and carries no binding
        // tag.
        this.etExpressNo = ((EditText) bindings[7]);
        this.scrollView = ((NestedScrollView) bindings[0]);
        this.scrollView.setTag(null);
        this.tvAddressee = ((TextView) bindings[1]);
        this.tvAddressee.setTag(null);
        this.tvPhone = ((TextView) bindings[2]);
        this.tvPhone.setTag(null);
        this.tvAddr = ((TextView) bindings[3]);
        this.tvAddr.setTag(null);
        this.tvResInfo = ((TextView) bindings[4]);
        this.tvResInfo.setTag(null);
        this.tvExpress = ((TextView) bindings[5]);
        this.tvExpress.setTag(null);
        setRootTag(root);
        // Sets 0x4 so the first pass fills all texts and both listeners.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // 0x4 appears in both masks used by executeBindings, 0x5 and 0x6.
            dirtyFlags = 0x4;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // There are no included bindings, so the local dirty bits alone decide.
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
        // Ids 1 and 5 match the ids the two setters pass to notifyPropertyChanged; any other id
        // returns false.
        if (1 == variableId) {
            setExpressVo((ExpressVo) variable);
        } else if (5 == variableId) {
            setExpressInfoFragment((ExpressInfoFragment) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setExpressVo(@Nullable ExpressVo expressVo) {
        this.expressVo = expressVo;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        // Observers of this binding are told that variable 1 changed, and then the rebind is
        // scheduled.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    public void setExpressInfoFragment(@Nullable ExpressInfoFragment expressInfoFragment) {
        this.expressInfoFragment = expressInfoFragment;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The bits are taken and cleared together under the lock, so a setter that races with
            // binding keeps its bit for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String expressVoAddr = null;
        String expressVoResInfo = null;
        String expressVoAddressee = null;
        ExpressVo expressVo = this.expressVo;
        String expressVoPhone = null;
        ExpressInfoFragment expressInfoFragment = this.expressInfoFragment;
        OnClickListenerImpl expressInfoFragmentClickAndroidViewViewOnClickListener = null;

        // Example: setExpressVo alone leaves the flags at 0x1. 0x1 & 0x5 is nonzero, so the texts
        // refresh, while 0x1 & 0x6 is zero, so the listeners are not reassigned.
        if ((dirtyFlags & 0x5L) != 0) {


            // A null ExpressVo leaves all four strings null, and the views are set from null.
            if (expressVo != null) {
                // read expressVo.addr
                expressVoAddr = expressVo.getAddr();
                // read expressVo.resInfo
                expressVoResInfo = expressVo.getResInfo();
                // read expressVo.addressee
                expressVoAddressee = expressVo.getAddressee();
                // read expressVo.phone
                expressVoPhone = expressVo.getPhone();
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // The listener is created once on first need and kept in clickListener, and
            // setFragment hands it back for a non-null fragment. When the fragment is null this
            // block is skipped, and both views get a null listener.
            if (expressInfoFragment != null) {
                // read expressInfoFragment::onClick
                expressInfoFragmentClickAndroidViewViewOnClickListener = (clickListener == null) ? (clickListener = new OnClickListenerImpl()) : clickListener;
                expressInfoFragmentClickAndroidViewViewOnClickListener = expressInfoFragmentClickAndroidViewViewOnClickListener.setFragment(expressInfoFragment);
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            this.btnSubmit.setOnClickListener(expressInfoFragmentClickAndroidViewViewOnClickListener);
            // Both the submit button and the express-company text share one listener, so the fragment
            // tells them apart by the view passed to onClick.
            this.tvExpress.setOnClickListener(expressInfoFragmentClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            TextViewBindingAdapter.setText(this.tvAddressee, expressVoAddressee);
            TextViewBindingAdapter.setText(this.tvPhone, expressVoPhone);
            TextViewBindingAdapter.setText(this.tvAddr, expressVoAddr);
            TextViewBindingAdapter.setText(this.tvResInfo, expressVoResInfo);
        }
    }

    @NonNull
    public static FragmentExpressInfoBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Guards against binding a view inflated from another layout; the tag check throws before
        // any slot is cast.
        if (!"layout/fragment_express_info_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentExpressInfoBinding(bindingComponent, view);
    }

    public static class OnClickListenerImpl implements View.OnClickListener {
        private ExpressInfoFragment fragment;

        @Override
        public void onClick(View view) {
            // Only attached when setFragment was given a non-null fragment.
            this.fragment.onClick(view);
        }

        public OnClickListenerImpl setFragment(ExpressInfoFragment fragment) {
            this.fragment = fragment;
            // A null result tells the caller to attach no listener.
            return this.fragment == null ? null : this;
        }
    }

    static {
        sViewsWithIds = new SparseIntArray();
        // Maps the express-number view id to slot 7, so mapBindings finds it without a tag.
        sViewsWithIds.put(R.id.et_express_no, 7);
    }
}
