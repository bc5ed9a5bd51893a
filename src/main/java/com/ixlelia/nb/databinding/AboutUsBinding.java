/*
 * Connects the about-us layout to two inputs, a ServiceVo whose kf_name fills one text view and an
 * AboutUsFragment that receives clicks from the service row and the feedback text. The setters and
 * invalidateAll record what changed as bits in mDirtyFlags and schedule a rebind; executeBindings
 * later reads and clears those bits under the same lock and updates only the views tied to the
 * changed bits. The bind factory checks the root view's tag before it builds the object, and the
 * constructor requests the first full bind itself.
 */
package com.ixlelia.nb.databinding;

import android.databinding.DataBindingComponent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixlelia.nb.R;
import com.ixlelia.nb.ui.fragment.AboutUsFragment;
import com.ixlelia.nb.vo.ServiceVo;

public class AboutUsBinding extends android.databinding.ViewDataBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    /**
     * Maps the two version and service text view ids to slots 5 and 6 of the bindings array; these
     * views carry no binding tag, so mapBindings can only find them by id.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // View With IDs
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_version, 5);
        sViewsWithIds.put(R.id.tv_service, 6);
    }

    /**
     * mapBindings walks the view tree under root into a 7-slot array, placing tagged views in
     * slots 0 to 4 and the id-mapped views in slots 5 and 6; the tag of each tagged view is
     * cleared once it is captured, and invalidateAll at the end queues the first bind.
     */
    public AboutUsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings =
            mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.mLlService = (LinearLayout) bindings[3];
        this.mLlService.setTag(null);
        this.mScrollView = (NestedScrollView) bindings[0];
        this.mScrollView.setTag(null);
        this.mContainer = (LinearLayout) bindings[1];
        this.mContainer.setTag(null);
        this.mTvKfName = (TextView) bindings[4];
        this.mTvKfName.setTag(null);
        this.mTvFeedback = (TextView) bindings[2];
        this.mTvFeedback.setTag(null);
        this.mTvService = (TextView) bindings[6];
        this.mTvVersion = (TextView) bindings[5];
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Overwrites any pending bits with just 0x4, which lies inside both masks 0x5 and 0x6, so the
     * next pass refreshes the name text and both click listeners.
     */
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    /**
     * Reports true while any dirty bit remains, that is from a setter or invalidateAll until
     * executeBindings clears the flags.
     */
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
        if (1 == variableId) {
            setService((ServiceVo) variable);
        }
        else if (5 == variableId) {
            setFragment((AboutUsFragment) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Stores the value before setting bit 0x1, so the scheduled pass sees it; several setter calls
     * before that pass merge into one executeBindings.
     */
    public void setService(@Nullable ServiceVo Service) {
        this.mService = Service;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    public void setFragment(@Nullable AboutUsFragment Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the flags under the lock means a setter that runs during this pass
        // marks new bits for a later pass and its change is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        String serviceKfName = null;
        OnClickListenerImpl fragmentOnClickAndroidViewViewOnClickListener = null;
        AboutUsFragment fragment = mFragment;
        ServiceVo service = mService;

        // Example: after only setService the flags are 0x1, and 0x1 & 0x5 = 0x1, so the name is
        // read; 0x1 & 0x6 = 0, so the listeners are left alone.
        if ((dirtyFlags & 0x5L) != 0) {
                if (service != null) {
                    // read Service.kf_name
                    serviceKfName = service.getKf_name();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {
                // read ((fragment))::onClick
                if (fragment != null) {
                    OnClickListenerImpl listener;
                    // One listener object is created lazily and reused on later passes, with
                    // setFragment pointing it at the current fragment.
                    if (mFragmentOnClickAndroidViewViewOnClickListener == null) {
                        listener = new OnClickListenerImpl();
                        mFragmentOnClickAndroidViewViewOnClickListener = listener;
                    } else {
                        listener = mFragmentOnClickAndroidViewViewOnClickListener;
                    }
                    fragmentOnClickAndroidViewViewOnClickListener = listener.setFragment(fragment);
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // When the fragment is null the local listener stays null, so both views have their
            // click listeners removed.
            this.mLlService.setOnClickListener(fragmentOnClickAndroidViewViewOnClickListener);
            this.mTvFeedback.setOnClickListener(fragmentOnClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // A null service leaves serviceKfName null, and that null is passed to the text view.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mTvKfName, serviceKfName);
        }
    }
    @NonNull
    public final LinearLayout mLlService;
    @NonNull
    private final NestedScrollView mScrollView;
    @NonNull
    private final LinearLayout mContainer;
    @NonNull
    private final TextView mTvKfName;
    @NonNull
    public final TextView mTvFeedback;
    @NonNull
    public final TextView mTvService;
    @NonNull
    public final TextView mTvVersion;
    private OnClickListenerImpl mFragmentOnClickAndroidViewViewOnClickListener;
    @Nullable
    private ServiceVo mService;
    @Nullable
    private AboutUsFragment mFragment;
    /**
     * Starts with every bit set until the constructor's invalidateAll replaces it with 0x4.
     */
    private long mDirtyFlags = -1L;
    /**
     * Forwards every click to the fragment it holds; setFragment returns null for a null fragment
     * so that no listener is installed, and onClick relies on value being set.
     */
    public static class OnClickListenerImpl implements View.OnClickListener {
        private AboutUsFragment value;
        public OnClickListenerImpl setFragment(AboutUsFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.value.onClick(arg0);
        }
    }

    @NonNull
    public static AboutUsBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/fragment_about_us_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AboutUsBinding(bindingComponent, view);
    }
}
