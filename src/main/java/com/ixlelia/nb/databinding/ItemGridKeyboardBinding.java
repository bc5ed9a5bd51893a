/*
 * Binds one keyboard key: a label string is shown on the key button, and the delete image is
 * exposed for callers to reach directly. setKey stores the label, sets dirty bit 1 and requests a
 * rebind, while invalidateAll sets bit 2. executeBindings reads and clears the bits under the lock
 * and writes the label whenever either bit is set.
 */
package com.ixlelia.nb.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.ixlelia.nb.R;

public class ItemGridKeyboardBinding extends ViewDataBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    public final Button keyButton;
    @NonNull
    public final ImageView deleteImage;
    @NonNull
    private final FrameLayout rootLayout;
    @Nullable
    private String keyLabel;
    /**
     * Bit 1 marks a new label and bit 2 a full rebind. The value -1 sets every bit until the
     * constructor runs.
     */
    private long mDirtyFlags = -1L;

    static {
        // The delete image is found by its view id and placed in slot 2; nothing is bound to it.
        sViewsWithIds.put(R.id.iv_delete, 2);
    }

    public ItemGridKeyboardBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.keyButton = (Button) bindings[1];
        this.keyButton.setTag(null);
        this.deleteImage = (ImageView) bindings[2];  // android:id="@+id/iv_delete"
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 forces a full rebind: 2 & 0x3 = 2 passes the check in executeBindings.
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Variable id 3 carries the label. It is cast to String, so a value of another type throws
        // ClassCastException.
        if (3 == variableId) {
            setKey((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setKey(@Nullable String key) {
        this.keyLabel = key;
        synchronized (this) {
            mDirtyFlags |= 1;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read after the lock is released. A null label is passed straight to the text adapter.
        String key = this.keyLabel;

        if ((dirtyFlags & 0x3L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.keyButton, key);
        }
    }

    @NonNull
    public static ItemGridKeyboardBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Throws unless the root carries this layout's tag string.
        if (!"layout/item_grid_keyboard_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemGridKeyboardBinding(bindingComponent, view);
    }

}
