/*
 * Binds the fragment_mine layout to a MineFragment: the constructor maps the view tree into nine
 * slots, setFragment marks a dirty bit and requests a rebind, and executeBindings later points
 * five text views' clicks at the fragment through one reused listener. Bit 2 of the dirty flags
 * marks the fragment and bit 4 a full invalidation. The included toolbar binding is invalidated,
 * checked for pending work and executed together with this one.
 */
package com.ixlelia.nb.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixlelia.nb.R;
import com.ixlelia.nb.ui.fragment.MineFragment;

public class MineFragmentBinding extends ViewDataBinding {

	/**
	 * Sized for the nine slots mapBindings fills, indexes 0 to 8.
	 */
	@Nullable
	private static final IncludedLayouts sIncludes = new IncludedLayouts(9);
	@Nullable
	private static final SparseIntArray sViewsWithIds;
	@Nullable
	public final LayoutToolbarBinding toolbar;
	@NonNull
	public final LinearLayout llHeader;
	@NonNull
	public final TextView tvMessage;
	@NonNull
	public final TextView tvSettings;
	@NonNull
	public final TextView tvMyBank;
	@NonNull
	public final TextView tvMyInfo;
	@NonNull
	public final TextView tvAboutUs;
	@NonNull
	public final TextView tvPhone;
	private OnClickListenerImpl mClickListener;
	/**
	 * Starts with all bits set, but the constructor's invalidateAll replaces it with 4 before any
	 * binding runs.
	 */
	private long mDirtyFlags = -1;
	@Nullable
	private MineFragment mFragment;
	@NonNull
	private final RelativeLayout rlRoot;

	static {
		// The toolbar layout is included inside the view at index 1 (llHeader) and its binding
		// lands in slot 7 of the mapped array.
		sIncludes.setIncludes(1, new String[] {"layout_toolbar"}, new int[] {7}, new int[] {R.layout.layout_toolbar});
		sViewsWithIds = new SparseIntArray();
		// tvPhone has no binding expression, so it is located by id into slot 8 and, unlike the
		// tag-mapped views, keeps its tag.
		sViewsWithIds.put(R.id.tv_phone, 8);
	}

	public MineFragmentBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
		super(bindingComponent, view, 1);
		// Slots: 0 root, 1 header, 2 to 6 the clickable text views, 7 the toolbar include, 8 the
		// phone text.
		Object[] bindings = mapBindings(bindingComponent, view, 9, sIncludes, sViewsWithIds);
		this.llHeader = (LinearLayout) bindings[1];
		this.llHeader.setTag(null);
		this.rlRoot = (RelativeLayout) bindings[0];
		this.rlRoot.setTag(null);
		this.toolbar = (LayoutToolbarBinding) bindings[7];
		// Links the toolbar binding to this one so it runs within this binding's passes.
		setContainedBinding(this.toolbar);
		this.tvMessage = (TextView) bindings[4];
		this.tvMessage.setTag(null);
		this.tvSettings = (TextView) bindings[5];
		this.tvSettings.setTag(null);
		this.tvMyBank = (TextView) bindings[3];
		this.tvMyBank.setTag(null);
		this.tvMyInfo = (TextView) bindings[2];
		this.tvMyInfo.setTag(null);
		this.tvPhone = (TextView) bindings[8];
		this.tvAboutUs = (TextView) bindings[6];
		this.tvAboutUs.setTag(null);
		setRootTag(view);
		// Schedules the first binding pass.
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			// Bit 4 alone passes the mask 6 (2 | 4) test in executeBindings, so the first pass
			// sets every listener.
			this.mDirtyFlags = 4;
		}
		this.toolbar.invalidateAll();
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			if (this.mDirtyFlags != 0) {
				return true;
			}
		}
		// A pending toolbar update also keeps this binding reported as pending.
		if (this.toolbar.hasPendingBindings()) {
			return true;
		}
		return false;
	}

	@Override
	public boolean setVariable(int variableId, @Nullable Object variable) {
		boolean variableSet = true;
		// 5 is the fragment's variable id; any other id returns false and changes nothing.
		if (5 == variableId) {
			setFragment((MineFragment) variable);
		} else {
			variableSet = false;
		}
		return variableSet;
	}

	public void setFragment(@Nullable MineFragment Fragment) {
		this.mFragment = Fragment;
		synchronized (this) {
			// Example: flags 0 become 2, and 2 & 6 = 2 on the next pass, so all five listeners are
			// rebound to the new fragment.
			this.mDirtyFlags |= 2;
		}
		notifyPropertyChanged(5);
		super.requestRebind();
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags;
		synchronized (this) {
			dirtyFlags = this.mDirtyFlags;
			// Flags are read and reset under the lock, so a setFragment during this pass sets its
			// bit again for a later pass instead of being lost.
			this.mDirtyFlags = 0;
		}
		MineFragment fragment = this.mFragment;
		OnClickListenerImpl fragmentOnClickAndroidViewViewOnClickListener = null;
		// With a null fragment the listener stays null, so the block below clears the click
		// listeners instead of leaving stale ones.
		if ((dirtyFlags & 6) != 0) {
			if (fragment != null) {
				// One listener object is reused across passes and only retargeted to the current
				// fragment.
				if (this.mClickListener != null) {
					fragmentOnClickAndroidViewViewOnClickListener = this.mClickListener;
				} else {
					fragmentOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl();
					this.mClickListener = fragmentOnClickAndroidViewViewOnClickListener;
				}
				fragmentOnClickAndroidViewViewOnClickListener = fragmentOnClickAndroidViewViewOnClickListener.setFragment(fragment);
			}
		}
		if ((dirtyFlags & 6) != 0) {
			this.tvMessage.setOnClickListener(fragmentOnClickAndroidViewViewOnClickListener);
			this.tvSettings.setOnClickListener(fragmentOnClickAndroidViewViewOnClickListener);
			this.tvMyBank.setOnClickListener(fragmentOnClickAndroidViewViewOnClickListener);
			this.tvMyInfo.setOnClickListener(fragmentOnClickAndroidViewViewOnClickListener);
			this.tvAboutUs.setOnClickListener(fragmentOnClickAndroidViewViewOnClickListener);
		}
		// Runs the toolbar's pending bindings after this binding's own, on every pass.
		executeBindingsOn(this.toolbar);
	}

	@NonNull
	public static MineFragmentBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
		// The tag check confirms the view came from fragment_mine; any other tag, null included,
		// throws.
		if (!"layout/fragment_mine_0".equals(view.getTag())) {
			throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
		}
		return new MineFragmentBinding(bindingComponent, view);
	}

	/**
	 * Forwards clicks to the fragment; setFragment returns null for a null fragment so no
	 * listener is installed with no target.
	 */
	public static class OnClickListenerImpl implements View.OnClickListener {

		private MineFragment mFragment;

		public OnClickListenerImpl setFragment(MineFragment Fragment) {
			this.mFragment = Fragment;
			return Fragment == null ? null : this;
		}

		@Override
		public void onClick(View view) {
			// mFragment is non-null whenever this listener is attached, because setFragment hands
			// back null for a null fragment.
			this.mFragment.onClick(view);
		}
	}
}
