/*
 * Maps the registration layout's views into typed fields and points six clickable views at one
 * listener that forwards to the current RegisterFragment. setFragment() ORs in 0x1 and
 * invalidateAll() assigns 0x2, each under the object lock before a rebind is requested.
 * executeBindings() takes and clears the flags. When either bit is set, it attaches the shared
 * listener, or null when no fragment is set.
 */
package com.ixlelia.nb.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixlelia.nb.R;
import com.ixlelia.nb.ui.fragment.RegisterFragment;

public class RegisterBinding extends android.databinding.ViewDataBinding {

    @Nullable
    private static final IncludedLayouts includes;

    @Nullable
    private static final SparseIntArray viewsWithIds;

    static {
        includes = null;
        viewsWithIds = new SparseIntArray();
        // The code input, password input and agree checkbox are found by id into slots 7 to 9;
        // slots 1 to 6 come from the layout's binding tags.
        viewsWithIds.put(R.id.et_code, 7);
        viewsWithIds.put(R.id.et_pwd, 8);
        viewsWithIds.put(R.id.cb_agree, 9);
    }

    @NonNull
    public final Button submitButton;

    @NonNull
    public final CheckBox agreeCheckBox;

    @NonNull
    public final EditText codeInput;

    @NonNull
    public final EditText pwdInput;

    @NonNull
    public final ImageView clearCodeImage;

    @NonNull
    public final ImageView clearPwdImage;

    @NonNull
    private final LinearLayout rootLayout;

    @NonNull
    public final TextView sendCodeText;

    @NonNull
    public final TextView creditProtocolText;

    @NonNull
    public final TextView agreementText;

    @Nullable
    private RegisterFragment fragment;
    /**
     * Created lazily on the first pass with a fragment and reused after that, with its fragment
     * replaced in place.
     */
    private OnClickListenerImpl clickHandler;
    private long dirtyFlags = -1;

    public RegisterBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Ten slots, 0 to 9; each cast must match the view type the layout puts in that slot.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, includes, viewsWithIds);
        this.submitButton = (Button) bindings[4];
        this.submitButton.setTag(null);
        // Views found by id, like this checkbox and the two inputs, are not tag-cleared; only the
        // tag-found views are.
        this.agreeCheckBox = (CheckBox) bindings[9];
        this.codeInput = (EditText) bindings[7];
        this.pwdInput = (EditText) bindings[8];
        this.clearCodeImage = (ImageView) bindings[1];
        this.clearCodeImage.setTag(null);
        this.clearPwdImage = (ImageView) bindings[3];
        this.clearPwdImage.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.sendCodeText = (TextView) bindings[2];
        this.sendCodeText.setTag(null);
        this.creditProtocolText = (TextView) bindings[6];
        this.creditProtocolText.setTag(null);
        this.agreementText = (TextView) bindings[5];
        this.agreementText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs; 0x2 still lies in the 0x3 mask, so the first pass attaches
            // listeners even before a fragment is set, giving them null.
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
        // Id 5 is the fragment; other ids return false, and a non-RegisterFragment object under id
        // 5 makes the cast throw ClassCastException.
        if (5 == variableId) {
            setFragment((RegisterFragment) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }


    public void setFragment(@Nullable RegisterFragment fragment) {
        this.fragment = fragment;
        synchronized (this) {
            // Set under the lock because executeBindings() reads and clears the flags under the
            // same lock.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // A setFragment() call made during this pass sets a new bit and triggers its own
            // rebind instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        RegisterFragment fragment = this.fragment;

        OnClickListenerImpl fragmentOnClickAndroidViewViewOnClickListener = null;
        // Example: flags 0x1 after setFragment() give 0x1 & 0x3 = 1, so the listeners are rebound;
        // flags 0 skip both blocks.
        if ((dirtyFlags & 0x3L) != 0) {

            if (fragment != null) {
                // read fragment::onClick
                if (clickHandler == null) {
                    clickHandler = new OnClickListenerImpl();
                }
                fragmentOnClickAndroidViewViewOnClickListener = clickHandler.setFragment(fragment);
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The fragment's onClick(View) receives the clicked view and must tell the six views
            // apart by it.
            this.submitButton.setOnClickListener(fragmentOnClickAndroidViewViewOnClickListener);
            this.clearCodeImage.setOnClickListener(fragmentOnClickAndroidViewViewOnClickListener);
            this.clearPwdImage.setOnClickListener(fragmentOnClickAndroidViewViewOnClickListener);
            this.sendCodeText.setOnClickListener(fragmentOnClickAndroidViewViewOnClickListener);
            this.creditProtocolText.setOnClickListener(fragmentOnClickAndroidViewViewOnClickListener);
            this.agreementText.setOnClickListener(fragmentOnClickAndroidViewViewOnClickListener);
        }
    }

    @NonNull
    public static RegisterBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // A null or mismatched tag throws before any view is cast.
        if (!"layout/fragment_register_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new RegisterBinding(bindingComponent, view);
    }

    public static class OnClickListenerImpl implements View.OnClickListener {

        private RegisterFragment fragment;

        public OnClickListenerImpl setFragment(RegisterFragment fragment) {
            this.fragment = fragment;
            // A null fragment yields null, which clears the views' listeners.
            return fragment == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            this.fragment.onClick(view);
        }
    }


}
