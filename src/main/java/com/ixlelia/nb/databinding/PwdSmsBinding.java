/*
 * Casts the views found in the SMS password layout into typed fields and keeps their click
 * listeners in step with the current fragment. setFragment() and invalidateAll() each record a
 * dirty bit under the object lock and then request a rebind. executeBindings() takes and clears
 * those bits in one locked step. If either bit is set, it hands all three clickable views one
 * shared listener, or null when no fragment is set.
 */
package com.ixlelia.nb.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixlelia.nb.R;
import com.ixlelia.nb.ui.fragment.PwdSmsFragment;

/**
 * Binds the SMS password layout and forwards clicks on its clear image, send-code text and confirm
 * button to the attached PwdSmsFragment.
 */
public class PwdSmsBinding extends android.databinding.ViewDataBinding {

    @Nullable
    private static final IncludedLayouts includes;

    @Nullable
    private static final SparseIntArray viewsWithIds;

    static {
        includes = null;
        // tv_phone and et_code are looked up by id into fixed slots 4 and 5; the other slots come
        // from the layout's binding tags.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.tv_phone, 4);
        viewsWithIds.put(R.id.et_code, 5);
    }

    @NonNull
    public final Button confirmButton;

    @NonNull
    public final EditText codeInput;

    @NonNull
    public final ImageView clearImage;

    @NonNull
    public final TextView sendCodeText;

    @NonNull
    public final TextView tipText;

    @NonNull
    private final LinearLayout rootLayout;

    @Nullable
    private PwdSmsFragment fragment;
    private OnClickListenerImpl clickHandler;
    /**
     * Starting at -1 sets every bit, so the first pass of executeBindings() sees every part as changed.
     */
    private long dirtyFlags = -1;

    public PwdSmsBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Six slots, 0 to 5; each cast below must match the view type the layout places in that
        // slot.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, includes, viewsWithIds);
        this.confirmButton = (Button) bindings[3];
        // Tags are cleared only after mapBindings has read them; codeInput and tipText were found
        // by id and keep theirs.
        this.confirmButton.setTag(null);
        this.codeInput = (EditText) bindings[5];
        this.clearImage = (ImageView) bindings[1];
        this.clearImage.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.sendCodeText = (TextView) bindings[2];
        this.sendCodeText.setTag(null);
        this.tipText = (TextView) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs. Bit 0x2 alone still falls inside the 0x3 mask in executeBindings(),
            // so the listeners are rebound anyway.
            dirtyFlags = 0x2L;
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
        // Id 5 is the fragment variable; other ids return false and change nothing, and a
        // non-PwdSmsFragment object under id 5 makes the cast throw ClassCastException.
        if (5 == variableId) {
            setFragment((PwdSmsFragment) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }


    public void setFragment(@Nullable PwdSmsFragment fragment) {
        this.fragment = fragment;
        synchronized (this) {
            // Bit 0x1 marks the fragment as changed. It is set under the lock because executeBindings() reads
            // and clears the flags under the same lock.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Reading and clearing together means a setFragment() call made during this pass sets
            // a fresh bit and gets its own rebind rather than being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        PwdSmsFragment fragment = this.fragment;

        OnClickListenerImpl fragmentOnClickAndroidViewViewOnClickListener = null;
        // Example: after setFragment() alone the flags are 0x1, and 0x1 & 0x3 is 1, so the
        // listeners are rebound; with flags 0 nothing below runs.
        if ((dirtyFlags & 0x3L) != 0) {

            if (fragment != null) {
                // read fragment::onClick
                if (clickHandler == null) {
                    clickHandler = new OnClickListenerImpl();
                }
                // One handler is created lazily and reused, with its fragment replaced in place;
                // with no fragment the local stays null and the views' listeners are cleared.
                fragmentOnClickAndroidViewViewOnClickListener = clickHandler.setFragment(fragment);
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // All three views share one listener, so the fragment must tell them apart by the view
            // it receives.
            this.confirmButton.setOnClickListener(fragmentOnClickAndroidViewViewOnClickListener);
            this.clearImage.setOnClickListener(fragmentOnClickAndroidViewViewOnClickListener);
            this.sendCodeText.setOnClickListener(fragmentOnClickAndroidViewViewOnClickListener);
        }
    }

    @NonNull
    public static PwdSmsBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // A null tag or another layout's tag fails here, before any view is cast.
        if (!"layout/fragment_pwd_sms_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new PwdSmsBinding(bindingComponent, view);
    }

    public static class OnClickListenerImpl implements View.OnClickListener {

        private PwdSmsFragment fragment;

        public OnClickListenerImpl setFragment(PwdSmsFragment fragment) {
            this.fragment = fragment;
            return fragment == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            this.fragment.onClick(view);
        }
    }


}
