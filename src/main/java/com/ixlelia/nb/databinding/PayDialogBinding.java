package com.ixlelia.nb.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixlelia.nb.R;

/**
 * Binding for the pay dialog: title, six password dots, the included keyboard, and the dismiss and
 * forgot-password views, which share the click listener variable.
 */
public class PayDialogBinding extends ViewDataBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slots: 0 root, 1 iv_dismiss and 2 tv_forgot_pwd by tag, 3 the keyboard include under the
        // root, 4 the title and 5 to 10 the dots by id.
        sIncludes = new IncludedLayouts(11);
        sIncludes.setIncludes(0, new String[]{"layout_input_keyboard"}, new int[]{3}, new int[]{R.layout.layout_input_keyboard});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_title, 4);
        sViewsWithIds.put(R.id.dot_1, 5);
        sViewsWithIds.put(R.id.dot_2, 6);
        sViewsWithIds.put(R.id.dot_3, 7);
        sViewsWithIds.put(R.id.dot_4, 8);
        sViewsWithIds.put(R.id.dot_5, 9);
        sViewsWithIds.put(R.id.dot_6, 10);
    }

    @NonNull
    private final LinearLayout rootLayout;

    @NonNull
    private final ImageView ivDismiss;

    @NonNull
    private final TextView tvForgotPwd;

    @Nullable
    public final LayoutInputKeyboardBinding keyboard;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final View dot1;

    @NonNull
    public final View dot2;

    @NonNull
    public final View dot3;

    @NonNull
    public final View dot4;

    @NonNull
    public final View dot5;

    @NonNull
    public final View dot6;

    @Nullable
    private View.OnClickListener clickListener;
    /**
     * Bit 0x1 marks the click listener, 0x2 the full refresh.
     */
    private long mDirtyFlags = -1L;

    public PayDialogBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        rootLayout = (LinearLayout) bindings[0];
        rootLayout.setTag(null);
        ivDismiss = (ImageView) bindings[1];
        ivDismiss.setTag(null);
        tvForgotPwd = (TextView) bindings[2];
        tvForgotPwd.setTag(null);
        keyboard = (LayoutInputKeyboardBinding) bindings[3];
        setContainedBinding(keyboard);
        tvTitle = (TextView) bindings[4];
        dot1 = (View) bindings[5];
        dot2 = (View) bindings[6];
        dot3 = (View) bindings[7];
        dot4 = (View) bindings[8];
        dot5 = (View) bindings[9];
        dot6 = (View) bindings[10];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        keyboard.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return keyboard.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (6 == variableId) {
            setClickListener((View.OnClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setClickListener(@Nullable View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        View.OnClickListener clickListener = this.clickListener;
        if ((dirtyFlags & 0x3L) != 0) {
            this.ivDismiss.setOnClickListener(clickListener);
            this.tvForgotPwd.setOnClickListener(clickListener);
        }
        executeBindingsOn(keyboard);
    }

    @NonNull
    public static PayDialogBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/dialog_pay_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new PayDialogBinding(bindingComponent, view);
    }
}
