/*
 * Maps the real-name form's views, including an included toolbar binding, into typed fields and
 * fills them from a RealNameInfoVo and a RealNameFragment. Each setter records its own dirty bit
 * under the object lock and requests a rebind: 0x2 for info, 0x4 for the fragment, while
 * invalidateAll() assigns 0x8. executeBindings() takes and clears the bits. It then uses mask 0xa
 * to decide whether to copy the name, address and card number into their inputs, and mask 0xc to
 * decide whether to rebind the eight click listeners.
 */
package com.ixlelia.nb.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bm.library.PhotoView;
import com.ixlelia.nb.R;
import com.ixlelia.nb.ui.fragment.info.RealNameFragment;
import com.ixlelia.nb.vo.RealNameInfoVo;

public class RealNameBinding extends android.databinding.ViewDataBinding {

    @Nullable
    private static final IncludedLayouts includes;

    @Nullable
    private static final SparseIntArray viewsWithIds;

    static {
        includes = new IncludedLayouts(19);
        // The toolbar include sits in slot 13 under the view in slot 1. The array built by IncludedLayouts(19)
        // must be large enough for slots 0 to 18.
        includes.setIncludes(1, new String[]{"layout_toolbar"}, new int[]{13}, new int[]{R.layout.layout_toolbar});
        viewsWithIds = new SparseIntArray();
        // The four labels and the browser container are found by id into slots 14 to 18; slots 0
        // to 12 come from the layout's binding tags.
        viewsWithIds.put(R.id.tv_education, 14);
        viewsWithIds.put(R.id.tv_marriage, 15);
        viewsWithIds.put(R.id.tv_address, 16);
        viewsWithIds.put(R.id.tv_live_time, 17);
        viewsWithIds.put(R.id.browser, 18);
    }

    @NonNull
    public final FrameLayout browserContainer;

    @NonNull
    public final Button submitButton;

    @NonNull
    public final EditText addressInput;

    @NonNull
    public final EditText cardNoInput;

    @NonNull
    public final EditText userNameInput;

    @NonNull
    public final PhotoView facePhoto;

    @NonNull
    public final PhotoView idBackPhoto;

    @NonNull
    public final PhotoView idFrontPhoto;

    @NonNull
    public final LinearLayout educationLayout;

    @NonNull
    public final LinearLayout marriageLayout;

    @NonNull
    public final LinearLayout addressLayout;

    @NonNull
    public final LinearLayout liveTimeLayout;

    @NonNull
    private final FrameLayout rootFrame;

    @NonNull
    private final LinearLayout rootLayout;

    @Nullable
    public final LayoutToolbarBinding toolbar;

    @NonNull
    public final TextView addressLabel;

    @NonNull
    public final TextView educationLabel;

    @NonNull
    public final TextView liveTimeLabel;

    @NonNull
    public final TextView marriageLabel;

    @Nullable
    private RealNameInfoVo info;

    @Nullable
    private RealNameFragment fragment;
    /**
     * Created on the first pass that has a fragment and reused afterwards, with its fragment
     * replaced in place.
     */
    private OnClickListenerImpl clickHandler;
    private long dirtyFlags = -1;

    public RealNameBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        // Nineteen slots, 0 to 18; views found by id, such as browserContainer and the four
        // labels, keep their tags below.
        final Object[] bindings = mapBindings(bindingComponent, root, 19, includes, viewsWithIds);
        this.browserContainer = (FrameLayout) bindings[18];
        this.submitButton = (Button) bindings[12];
        this.submitButton.setTag(null);
        this.addressInput = (EditText) bindings[10];
        this.addressInput.setTag(null);
        this.cardNoInput = (EditText) bindings[6];
        this.cardNoInput.setTag(null);
        this.userNameInput = (EditText) bindings[5];
        this.userNameInput.setTag(null);
        this.facePhoto = (PhotoView) bindings[2];
        this.facePhoto.setTag(null);
        this.idBackPhoto = (PhotoView) bindings[4];
        this.idBackPhoto.setTag(null);
        this.idFrontPhoto = (PhotoView) bindings[3];
        this.idFrontPhoto.setTag(null);
        this.educationLayout = (LinearLayout) bindings[7];
        this.educationLayout.setTag(null);
        this.marriageLayout = (LinearLayout) bindings[8];
        this.marriageLayout.setTag(null);
        this.addressLayout = (LinearLayout) bindings[9];
        this.addressLayout.setTag(null);
        this.liveTimeLayout = (LinearLayout) bindings[11];
        this.liveTimeLayout.setTag(null);
        this.rootFrame = (FrameLayout) bindings[0];
        this.rootFrame.setTag(null);
        this.rootLayout = (LinearLayout) bindings[1];
        this.rootLayout.setTag(null);
        this.toolbar = (LayoutToolbarBinding) bindings[13];
        // The included toolbar binding is handed to the base class here and refreshed at the end
        // of each executeBindings() pass.
        setContainedBinding(toolbar);
        this.addressLabel = (TextView) bindings[16];
        this.educationLabel = (TextView) bindings[14];
        this.liveTimeLabel = (TextView) bindings[17];
        this.marriageLabel = (TextView) bindings[15];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x8L;
        }
        // Needs toolbar already assigned, which the constructor does before calling this; the full
        // refresh then reaches the included layout as well.
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the toolbar counts as pending for this binding even when its own flags
        // are 0.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 1 is info and id 5 the fragment; other ids return false, and an object of the wrong
        // type makes the cast throw ClassCastException.
        if (1 == variableId) {
            setInfo((RealNameInfoVo) variable);
        } else if (5 == variableId) {
            setFragment((RealNameFragment) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setInfo(@Nullable RealNameInfoVo info) {
        this.info = info;
        synchronized (this) {
            // 0x2 falls in mask 0xa only, so a new info updates the three text inputs but leaves
            // the listeners alone.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    public void setFragment(@Nullable RealNameFragment fragment) {
        this.fragment = fragment;
        synchronized (this) {
            // 0x4 falls in mask 0xc only, so a new fragment rebinds the listeners without
            // rewriting the text inputs.
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // A setter called during this pass sets a fresh bit and gets its own rebind rather
            // than being lost.
            this.dirtyFlags = 0;
        }
        String infoUserName = null;
        String infoUserAddress = null;
        String infoUserCardNo = null;
        RealNameInfoVo info = this.info;
        RealNameFragment fragment = this.fragment;

        OnClickListenerImpl fragmentOnClickAndroidViewViewOnClickListener = null;
        // Example: setInfo() alone leaves flags 0x2; 0x2 & 0xa is 0x2, so the texts are read and
        // written below, while 0x2 & 0xc is 0 and the listeners are untouched. A null info leaves
        // all three strings null.
        if ((dirtyFlags & 0xaL) != 0) {

            if (info != null) {
                // read info.userName
                infoUserName = info.getUserName();
                // read info.userAddress
                infoUserAddress = info.getUserAddress();
                // read info.userCardNo
                infoUserCardNo = info.getUserCardNo();
            }
        }
        if ((dirtyFlags & 0xcL) != 0) {

            if (fragment != null) {
                // read fragment::onClick
                if (clickHandler == null) {
                    clickHandler = new OnClickListenerImpl();
                }
                // The fragment is non-null here, so the shared handler itself is returned; with no
                // fragment the local stays null and every listener below is cleared.
                fragmentOnClickAndroidViewViewOnClickListener = clickHandler.setFragment(fragment);
            }
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // All eight views share one listener, so the fragment must tell them apart by the view
            // it receives.
            this.submitButton.setOnClickListener(fragmentOnClickAndroidViewViewOnClickListener);
            this.facePhoto.setOnClickListener(fragmentOnClickAndroidViewViewOnClickListener);
            this.idBackPhoto.setOnClickListener(fragmentOnClickAndroidViewViewOnClickListener);
            this.idFrontPhoto.setOnClickListener(fragmentOnClickAndroidViewViewOnClickListener);
            this.educationLayout.setOnClickListener(fragmentOnClickAndroidViewViewOnClickListener);
            this.marriageLayout.setOnClickListener(fragmentOnClickAndroidViewViewOnClickListener);
            this.addressLayout.setOnClickListener(fragmentOnClickAndroidViewViewOnClickListener);
            this.liveTimeLayout.setOnClickListener(fragmentOnClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            // Runs whenever info or the full-refresh bit changed, writing null into the inputs
            // when info is null.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.addressInput, infoUserAddress);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.cardNoInput, infoUserCardNo);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.userNameInput, infoUserName);
        }
        // Runs on every pass regardless of this binding's flags, so the toolbar's own pending
        // changes are applied together with this layout's.
        executeBindingsOn(this.toolbar);
    }

    @NonNull
    public static RealNameBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // A null tag or another layout's tag fails here, before any view is cast.
        if (!"layout/fragment_real_name_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new RealNameBinding(bindingComponent, view);
    }

    public static class OnClickListenerImpl implements View.OnClickListener {

        private RealNameFragment fragment;

        public OnClickListenerImpl setFragment(RealNameFragment fragment) {
            this.fragment = fragment;
            // Returning null for a null fragment lets the result go straight to setOnClickListener
            // and clear it.
            return fragment == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            this.fragment.onClick(view);
        }
    }


}
