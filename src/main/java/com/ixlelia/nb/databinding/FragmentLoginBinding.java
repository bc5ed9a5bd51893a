/*
 * Wires one shared click listener into three views and points it at whichever LoginFragment was
 * last set. The fragment setter sets dirty bit 0x1 and invalidateAll sets 0x2. executeBindings
 * takes and clears the bits and reassigns all three listeners when either bit is present. The
 * phone text and password field are found by view id and exposed as fields, with no bound
 * expression.
 */
package com.ixlelia.nb.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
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
import com.ixlelia.nb.ui.fragment.LoginFragment;

/**
 * Binds fragment_login, routing login, clear-password and forgot-password clicks to LoginFragment.
 */
public class FragmentLoginBinding extends ViewDataBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    @NonNull
    public final Button btnLogin;
    @NonNull
    public final EditText etPassword;
    @NonNull
    public final ImageView ivClear;
    @NonNull
    public final TextView tvPhone;
    @NonNull
    public final TextView tvForgetPwd;
    @NonNull
    private final LinearLayout layoutRoot;
    @Nullable
    private LoginFragment loginFragment;
    private OnClickListenerImpl clickListener;
    /**
     * Starts with all bits set; the constructor's invalidateAll leaves only 0x2.
     */
    private long dirtyFlags = -1;

    public FragmentLoginBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Six slots: 0 to 3 come from binding tags, and 4 and 5 come from the ids in
        // sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.btnLogin = ((Button) bindings[2]);
        this.btnLogin.setTag(null);
        // There is no tag to clear here, because this field is found by id.
        this.etPassword = ((EditText) bindings[5]);
        this.ivClear = ((ImageView) bindings[1]);
        this.ivClear.setTag(null);
        this.layoutRoot = ((LinearLayout) bindings[0]);
        this.layoutRoot.setTag(null);
        this.tvPhone = ((TextView) bindings[4]);
        this.tvForgetPwd = ((TextView) bindings[3]);
        this.tvForgetPwd.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // 0x2 falls inside the 0x3 mask, so the first pass wires all three listeners.
            dirtyFlags = 0x2;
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
        // Only id 5 is handled; any other id returns false.
        if (5 == variableId) {
            setLoginFragment((LoginFragment) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setLoginFragment(@Nullable LoginFragment loginFragment) {
        this.loginFragment = loginFragment;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // The bits are taken and cleared together, so a setter running mid-bind keeps its bit.
            this.dirtyFlags = 0;
        }
        LoginFragment loginFragment = this.loginFragment;
        OnClickListenerImpl loginFragmentClickAndroidViewViewOnClickListener = null;

        if ((dirtyFlags & 0x3L) != 0) {

            // One listener object serves all three views and is retargeted rather than recreated.
            if (loginFragment != null) {
                // read loginFragment::onClick
                loginFragmentClickAndroidViewViewOnClickListener = (clickListener == null) ? (clickListener = new OnClickListenerImpl()) : clickListener;
                // With a null fragment this step is skipped, and all three views have their
                // listeners cleared.
                loginFragmentClickAndroidViewViewOnClickListener = loginFragmentClickAndroidViewViewOnClickListener.setFragment(loginFragment);
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.btnLogin.setOnClickListener(loginFragmentClickAndroidViewViewOnClickListener);
            this.ivClear.setOnClickListener(loginFragmentClickAndroidViewViewOnClickListener);
            // All three views forward to the same fragment onClick, each passing itself as the
            // clicked view.
            this.tvForgetPwd.setOnClickListener(loginFragmentClickAndroidViewViewOnClickListener);
        }
    }

    @NonNull
    public static FragmentLoginBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root tag must name this layout, or the bind fails before any cast.
        if (!"layout/fragment_login_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentLoginBinding(bindingComponent, view);
    }

    public static class OnClickListenerImpl implements View.OnClickListener {
        private LoginFragment fragment;

        @Override
        public void onClick(View view) {
            this.fragment.onClick(view);
        }

        public OnClickListenerImpl setFragment(LoginFragment fragment) {
            this.fragment = fragment;
            // A null result makes the caller attach no listener when no fragment is given.
            return this.fragment == null ? null : this;
        }
    }

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_phone, 4);
        // R.id.et_pwd is the view stored in etPassword through slot 5.
        sViewsWithIds.put(R.id.et_pwd, 5);
    }
}
