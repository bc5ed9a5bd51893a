/*
 * Shows a DeviceVo's equipment name as it is and its memory and price through string-resource
 * formats, and sends clicks to a HomeFragment. The dirty bits are 0x1 for the DeviceVo, 0x2 for
 * the fragment and 0x4 for a full invalidation. executeBindings refreshes the texts under mask 0x5
 * and the listeners under 0x6. The banner, roll view and phone image are found by id and exposed
 * as fields without bound expressions.
 */
package com.ixlelia.nb.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixlelia.nb.R;
import com.ixlelia.nb.ui.fragment.HomeFragment;
import com.ixlelia.nb.vo.DeviceVo;
import com.ixlelia.nb.widgets.FreeSwipeRefreshLayout;
import com.ixlelia.nb.widgets.RollView;
import com.youth.banner.Banner;

/**
 * Binds fragment_home: device name, memory and price from DeviceVo, with recycle and change-device
 * clicks routed to HomeFragment.
 */
public class FragmentHomeBinding extends ViewDataBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    @NonNull
    public final Banner banner;
    @NonNull
    public final Button btnRecycle;
    @NonNull
    public final ImageView ivPhone;
    @NonNull
    public final FreeSwipeRefreshLayout refreshLayout;
    @NonNull
    public final RollView rollView;
    @NonNull
    public final LinearLayout layoutContent;
    @NonNull
    public final TextView tvChangeDevice;
    @NonNull
    private final TextView tvEquipmentName;
    @NonNull
    private final TextView tvMemory;
    @NonNull
    private final TextView tvPrice;
    @Nullable
    private DeviceVo deviceVo;
    private OnClickListenerImpl clickListener;
    /**
     * All bits are set until the constructor's invalidateAll sets 0x4.
     */
    private long dirtyFlags = -1;
    @Nullable
    private HomeFragment homeFragment;

    public FragmentHomeBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Ten slots: 0 to 6 come from binding tags, and 7 to 9 come from the ids in sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        // The views located by id get no setTag(null), because they carry no binding tag.
        this.banner = ((Banner) bindings[7]);
        this.btnRecycle = ((Button) bindings[6]);
        this.btnRecycle.setTag(null);
        this.ivPhone = ((ImageView) bindings[9]);
        this.tvEquipmentName = ((TextView) bindings[2]);
        this.tvEquipmentName.setTag(null);
        this.tvMemory = ((TextView) bindings[3]);
        this.tvMemory.setTag(null);
        this.tvPrice = ((TextView) bindings[4]);
        this.tvPrice.setTag(null);
        this.refreshLayout = ((FreeSwipeRefreshLayout) bindings[0]);
        this.refreshLayout.setTag(null);
        this.rollView = ((RollView) bindings[8]);
        this.layoutContent = ((LinearLayout) bindings[1]);
        this.layoutContent.setTag(null);
        this.tvChangeDevice = ((TextView) bindings[5]);
        this.tvChangeDevice.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // 0x4 is part of both masks, so every text and listener is refreshed.
            dirtyFlags = 0x4;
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
        // Variable id 2 is the DeviceVo and id 5 is the fragment, matching the ids the setters
        // report.
        if (2 == variableId) {
            setDeviceVo((DeviceVo) variable);
        } else if (5 == variableId) {
            setHomeFragment((HomeFragment) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setDeviceVo(@Nullable DeviceVo deviceVo) {
        this.deviceVo = deviceVo;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    public void setHomeFragment(@Nullable HomeFragment homeFragment) {
        this.homeFragment = homeFragment;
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
            dirtyFlags = this.dirtyFlags;
            // The bits are taken and cleared together, so bits set by a concurrent setter survive
            // to the next pass.
            this.dirtyFlags = 0;
        }
        String tvMemoryAndroidStringMemoryDeviceVoMemory = null;
        String deviceVoEquipmentName = null;
        String tvPriceAndroidStringReclaimHighestMoneyDeviceVoPrice = null;
        DeviceVo deviceVo = this.deviceVo;
        String deviceVoPrice = null;
        String deviceVoMemory = null;
        HomeFragment homeFragment = this.homeFragment;
        OnClickListenerImpl homeFragmentClickAndroidViewViewOnClickListener = null;

        // Example: setDeviceVo alone leaves 0x1. 0x1 & 0x5 is nonzero, so the three texts refresh,
        // while 0x1 & 0x6 is zero, so the listeners are untouched.
        if ((dirtyFlags & 0x5L) != 0) {


            // A null DeviceVo leaves the three values null, but the two String.format calls below
            // sit outside this check and still run, formatting their resource strings with a null
            // argument. Those strings are read from the views' own Resources each time this block
            // runs.
            if (deviceVo != null) {
                // read deviceVo.memory
                deviceVoMemory = deviceVo.getMemory();
                // read deviceVo.equipmentName
                deviceVoEquipmentName = deviceVo.getEquipmentName();
                // read deviceVo.price
                deviceVoPrice = deviceVo.getPrice();
            }


            // read String.format(@string/memory, deviceVo.memory)
            tvMemoryAndroidStringMemoryDeviceVoMemory = String.format(tvMemory.getResources().getString(R.string.memory), deviceVoMemory);
            // read String.format(@string/reclaim_highest_money, deviceVo.price)
            tvPriceAndroidStringReclaimHighestMoneyDeviceVoPrice = String.format(tvPrice.getResources().getString(R.string.reclaim_highest_money), deviceVoPrice);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // The listener is created on the first pass that has a fragment, then kept and
            // retargeted.
            if (homeFragment != null) {
                // read homeFragment::onClick
                homeFragmentClickAndroidViewViewOnClickListener = (clickListener == null) ? (clickListener = new OnClickListenerImpl()) : clickListener;
                // For a non-null fragment the same listener comes back. With a null fragment this
                // block is skipped, and both views get a null listener.
                homeFragmentClickAndroidViewViewOnClickListener = homeFragmentClickAndroidViewViewOnClickListener.setFragment(homeFragment);
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            this.btnRecycle.setOnClickListener(homeFragmentClickAndroidViewViewOnClickListener);
            // The recycle button and the change-device text share one listener; the fragment tells
            // them apart by the clicked view.
            this.tvChangeDevice.setOnClickListener(homeFragmentClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // Only memory and price go through format strings; the equipment name is set as read.
            TextViewBindingAdapter.setText(this.tvEquipmentName, deviceVoEquipmentName);
            TextViewBindingAdapter.setText(this.tvMemory, tvMemoryAndroidStringMemoryDeviceVoMemory);
            TextViewBindingAdapter.setText(this.tvPrice, tvPriceAndroidStringReclaimHighestMoneyDeviceVoPrice);
        }
    }

    @NonNull
    public static FragmentHomeBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Throws if the root tag does not name this layout, before any slot is cast.
        if (!"layout/fragment_home_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentHomeBinding(bindingComponent, view);
    }

    public static class OnClickListenerImpl implements View.OnClickListener {
        private HomeFragment fragment;

        @Override
        public void onClick(View view) {
            // Attached only after setFragment received a non-null fragment.
            this.fragment.onClick(view);
        }

        public OnClickListenerImpl setFragment(HomeFragment fragment) {
            this.fragment = fragment;
            // A null result tells the caller to install no listener.
            return this.fragment == null ? null : this;
        }
    }

    static {
        sViewsWithIds = new SparseIntArray();
        // The banner, roll view and phone image get slots 7, 8 and 9 through their ids.
        sViewsWithIds.put(R.id.banner, 7);
        sViewsWithIds.put(R.id.roll_view, 8);
        sViewsWithIds.put(R.id.iv_phone, 9);
    }
}
