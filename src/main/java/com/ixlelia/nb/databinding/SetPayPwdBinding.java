/*
 * Maps the pay-password layout, including an included keyboard binding and six key text views,
 * into typed fields and routes clicks on the password area to the current SetPayPwdFragment.
 * setFragment() ORs in 0x2, while invalidateAll() assigns 0x4 and also invalidates the keyboard.
 * executeBindings() takes and clears the flags and rebinds the password area's listener when mask
 * 0x6 matches. It refreshes the keyboard on every pass.
 */
package com.ixlelia.nb.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixlelia.nb.R;
import com.ixlelia.nb.ui.fragment.SetPayPwdFragment;

public class SetPayPwdBinding extends android.databinding.ViewDataBinding {

    @Nullable
    private static final IncludedLayouts includes;

    @Nullable
    private static final SparseIntArray viewsWithIds;

    static {
        includes = new IncludedLayouts(10);
        // The keyboard include takes slot 2 under the root in slot 0. The six key texts take slots
        // 4 to 9, within IncludedLayouts(10).
        includes.setIncludes(0, new String[]{"layout_input_keyboard"}, new int[]{2}, new int[]{R.layout.layout_input_keyboard});
        viewsWithIds = new SparseIntArray();
        // The tip text takes slot 3 by id; slot 1, the password area, comes from a binding tag.
        viewsWithIds.put(R.id.tv_tip, 3);
        viewsWithIds.put(R.id.pwd_key_1, 4);
        viewsWithIds.put(R.id.pwd_key_2, 5);
        viewsWithIds.put(R.id.pwd_key_3, 6);
        viewsWithIds.put(R.id.pwd_key_4, 7);
        viewsWithIds.put(R.id.pwd_key_5, 8);
        viewsWithIds.put(R.id.pwd_key_6, 9);
    }

    @Nullable
    public final LayoutInputKeyboardBinding keyboard;

    @NonNull
    public final LinearLayout pwdArea;

    @NonNull
    private final RelativeLayout rootLayout;

    @NonNull
    public final TextView pwdKey1Text;

    @NonNull
    public final TextView pwdKey2Text;

    @NonNull
    public final TextView pwdKey3Text;

    @NonNull
    public final TextView pwdKey4Text;

    @NonNull
    public final TextView pwdKey5Text;

    @NonNull
    public final TextView pwdKey6Text;

    @NonNull
    public final TextView tipText;

    @Nullable
    private SetPayPwdFragment fragment;
    /**
     * Created lazily and reused, with its fragment replaced in place.
     */
    private OnClickListenerImpl clickHandler;
    private long dirtyFlags = -1;

    public SetPayPwdBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        // Ten slots, 0 to 9; each cast must match the view type the layout puts in that slot.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, includes, viewsWithIds);
        this.keyboard = (LayoutInputKeyboardBinding) bindings[2];
        // The keyboard binding is handed to the base class here and refreshed at the end of each
        // executeBindings() pass.
        setContainedBinding(keyboard);
        this.pwdArea = (LinearLayout) bindings[1];
        this.pwdArea.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Key and tip texts are found by id and keep their tags.
        this.pwdKey1Text = (TextView) bindings[4];
        this.pwdKey2Text = (TextView) bindings[5];
        this.pwdKey3Text = (TextView) bindings[6];
        this.pwdKey4Text = (TextView) bindings[7];
        this.pwdKey5Text = (TextView) bindings[8];
        this.pwdKey6Text = (TextView) bindings[9];
        this.tipText = (TextView) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x4L;
        }
        // Needs keyboard already assigned, which the constructor does before calling this; the
        // full refresh then reaches the included layout too.
        keyboard.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the keyboard counts as pending here even when this binding's flags are
        // 0.
        if (keyboard.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 5 is the fragment; other ids return false, and a wrong-typed object under id 5 makes
        // the cast throw ClassCastException.
        if (5 == variableId) {
            setFragment((SetPayPwdFragment) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setFragment(@Nullable SetPayPwdFragment fragment) {
        this.fragment = fragment;
        synchronized (this) {
            // 0x2 lies inside mask 0x6, so a new fragment triggers a listener rebind.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // A setFragment() call during this pass sets a fresh bit and gets its own rebind.
            this.dirtyFlags = 0;
        }
        SetPayPwdFragment fragment = this.fragment;

        OnClickListenerImpl fragmentOnClickAndroidViewViewOnClickListener = null;
        // Example: invalidateAll() leaves 0x4, and 0x4 & 0x6 is 4, so the listener is rebound;
        // with no fragment yet the local stays null and the area gets no listener.
        if ((dirtyFlags & 0x6L) != 0) {

            if (fragment != null) {
                // read fragment::onClick
                if (clickHandler == null) {
                    clickHandler = new OnClickListenerImpl();
                }
                fragmentOnClickAndroidViewViewOnClickListener = clickHandler.setFragment(fragment);
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // Only the password area gets the listener; the key texts get none here.
            this.pwdArea.setOnClickListener(fragmentOnClickAndroidViewViewOnClickListener);
        }
        // Runs on every pass regardless of this binding's flags, applying any pending changes of
        // the keyboard binding.
        executeBindingsOn(this.keyboard);
    }

    @NonNull
    public static SetPayPwdBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // A null or mismatched tag throws before any cast.
        if (!"layout/fragment_set_pay_pwd_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new SetPayPwdBinding(bindingComponent, view);
    }

    public static class OnClickListenerImpl implements View.OnClickListener {

        private SetPayPwdFragment fragment;

        public OnClickListenerImpl setFragment(SetPayPwdFragment fragment) {
            this.fragment = fragment;
            // A null fragment yields null, which clears the password area's listener.
            return fragment == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            this.fragment.onClick(view);
        }
    }


}
