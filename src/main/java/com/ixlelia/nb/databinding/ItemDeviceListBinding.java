/*
 * Binds one device row: the DeviceVo's name goes straight into a text view, while its price,
 * memory and degree are each put into a string-resource pattern before display. The constructor
 * maps the row's views, then marks everything dirty and schedules a rebind. setDevice sets its own
 * dirty bit and schedules another rebind. executeBindings snapshots and clears the dirty bits
 * under the object's lock, and rewrites all four texts when either bit is set. The static bind
 * method checks the root's tag before any binding is built.
 */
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
import com.ixlelia.nb.vo.DeviceVo;

public class ItemDeviceListBinding extends ViewDataBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    public final ImageView phoneImage;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final TextView nameTextView;
    @NonNull
    private final TextView memoryTextView;
    @NonNull
    private final TextView degreeTextView;
    @NonNull
    private final TextView priceTextView;
    /**
     * Dirty bits: 1 means the device changed and 2 means everything must be rebound. The starting
     * value of -1 has every bit set until the constructor replaces it with 2.
     */
    private long mDirtyFlags = -1L;
    @Nullable
    private DeviceVo device;

    static {
        sViewsWithIds.put(R.id.iv_phone, 5);
    }

    public ItemDeviceListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Walks the view tree once and returns 6 slots, with index 0 holding the root layout.
        Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.phoneImage = (ImageView) bindings[5];  // android:id="@+id/iv_phone"
        this.rootLayout = (LinearLayout) bindings[0];  // <LinearLayout>
        this.rootLayout.setTag(null);
        this.nameTextView = (TextView) bindings[1];
        this.nameTextView.setTag(null);
        this.memoryTextView = (TextView) bindings[2];
        this.memoryTextView.setTag(null);
        this.degreeTextView = (TextView) bindings[3];
        this.degreeTextView.setTag(null);
        this.priceTextView = (TextView) bindings[4];
        this.priceTextView.setTag(null);
        setRootTag(root);
        // Runs last, so every view field is assigned before a rebind is scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so a pending device bit is dropped. Bit 2 alone is enough
            // because executeBindings tests both bits together: 2 & 0x3 = 2.
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from a setter or invalidateAll until the next executeBindings clears the bits.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 3 is accepted. Any other id returns false and leaves the binding
        // untouched.
        if (3 == variableId) {
            setDevice((DeviceVo) variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    public void setDevice(@Nullable DeviceVo device) {
        // The field is written before the lock is taken, and then bit 1 is set inside it. With the
        // flags at 0 this gives 1, and 1 & 0x3 is nonzero, so the next pass rewrites all four
        // texts.
        this.device = device;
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
            // Reads and clears the bits in one locked step. A setter that runs during this pass
            // sets fresh bits and gets another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String degreeString = null;
        String deviceName = null;
        DeviceVo device = this.device;
        String priceText = null;
        String degreeText = null;
        String memoryText = null;
        String memoryString = null;
        String priceString = null;

        if ((dirtyFlags & 0x3L) != 0) {


                // With a null device all four values stay null. The name view gets null text, and
                // the three patterns are still formatted, with null as their argument.
                if (device != null) {
                    // read device.equipmentName
                    deviceName = device.getEquipmentName();
                    // read device.price
                    priceString = device.getPrice();
                    // read device.memory
                    memoryString = device.getMemory();
                    // read device.degree
                    degreeString = device.getDegree();
                }
                    // fill the format resources with the device values
                    priceText = String.format(priceTextView.getResources().getString(R.string.money), priceString);


                    memoryText = String.format(memoryTextView.getResources().getString(R.string.memory_g), memoryString);


                    degreeText = String.format(degreeTextView.getResources().getString(R.string.new_degree), degreeString);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // All four views are written in the same pass, so no view is left showing the previous
            // device.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.nameTextView, deviceName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.memoryTextView, memoryText);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.degreeTextView, degreeText);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.priceTextView, priceText);
        }
    }

    @NonNull
    public static ItemDeviceListBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag string. Any other tag, or none, throws a
        // RuntimeException that names the tag found.
        if (!"layout/item_device_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemDeviceListBinding(bindingComponent, view);
    }

}
