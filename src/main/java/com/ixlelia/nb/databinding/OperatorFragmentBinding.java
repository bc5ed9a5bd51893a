/*
 * Binds the fragment_operator layout to an OperatorFragment: the constructor maps the view tree
 * into eleven slots, setFragment marks a dirty bit and requests a rebind, and executeBindings then
 * points the next button and three clear icons at the fragment through one reused listener. Dirty
 * bit 1 marks the fragment and bit 2 a full invalidation; with no included layout and no observed
 * field, no other bits are set here.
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
import com.ixlelia.nb.ui.fragment.info.OperatorFragment;

/**
 * Binding for the fragment_operator layout; wires the next button and three clear icons to the
 * bound OperatorFragment's onClick.
 */
public class OperatorFragmentBinding extends ViewDataBinding {

	/**
	 * No included layouts, so mapBindings receives null here.
	 */
	@Nullable
	private static final IncludedLayouts sIncludes = null;
	@Nullable
	private static final SparseIntArray sViewsWithIds = new SparseIntArray();
	@NonNull
	public final Button btnNext;
	@NonNull
	public final EditText etCode;
	@NonNull
	public final EditText etPwd;
	@NonNull
	public final EditText etQueryPwd;
	@NonNull
	public final ImageView ivClearCode;
	@NonNull
	public final ImageView ivClearPwd;
	@NonNull
	public final ImageView ivClearQueryPwd;
	@NonNull
	public final LinearLayout llQueryPwd;
	@NonNull
	public final LinearLayout llSmsCode;
	@NonNull
	public final TextView tvPhone;
	private OnClickListenerImpl mClickListener;
	/**
	 * Starts with all bits set, then the constructor's invalidateAll narrows it to 2.
	 */
	private long mDirtyFlags = -1;
	@Nullable
	private OperatorFragment mFragment;
	@NonNull
	private final LinearLayout rootLayout;

	static {
		sViewsWithIds.put(R.id.tv_phone, 5);
		sViewsWithIds.put(R.id.et_pwd, 6);
		sViewsWithIds.put(R.id.ll_sms_code, 7);
		sViewsWithIds.put(R.id.et_code, 8);
		sViewsWithIds.put(R.id.ll_query_pwd, 9);
		sViewsWithIds.put(R.id.et_query_pwd, 10);
	}

	public OperatorFragmentBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
		super(bindingComponent, view, 0);
		// Slots: 0 root, 1 password clear icon, 2 code clear icon, 3 query-password clear icon, 4
		// next button; 5 to 10 come from the id table.
		Object[] bindings = mapBindings(bindingComponent, view, 11, sIncludes, sViewsWithIds);
		this.btnNext = (Button) bindings[4];
		// Only views reached through binding tags, the root and slots 1 to 4, get their tag
		// cleared; the id-mapped views keep theirs.
		this.btnNext.setTag(null);
		this.etCode = (EditText) bindings[8];
		this.etPwd = (EditText) bindings[6];
		this.etQueryPwd = (EditText) bindings[10];
		this.ivClearCode = (ImageView) bindings[2];
		this.ivClearCode.setTag(null);
		this.ivClearPwd = (ImageView) bindings[1];
		this.ivClearPwd.setTag(null);
		this.ivClearQueryPwd = (ImageView) bindings[3];
		this.ivClearQueryPwd.setTag(null);
		this.llQueryPwd = (LinearLayout) bindings[9];
		this.llSmsCode = (LinearLayout) bindings[7];
		this.rootLayout = (LinearLayout) bindings[0];
		this.rootLayout.setTag(null);
		this.tvPhone = (TextView) bindings[5];
		setRootTag(view);
		// Schedules the first binding pass.
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			// Bit 2 alone passes the mask 3 test in executeBindings, so the first pass sets all
			// four listeners.
			this.mDirtyFlags = 2;
		}
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			if (this.mDirtyFlags != 0) {
				return true;
			}
		}
		// There are no included bindings, so only this binding's own flags count.
		return false;
	}

	@Override
	public boolean setVariable(int variableId, @Nullable Object variable) {
		boolean variableSet = true;
		// 5 is the fragment's variable id; any other id returns false and changes nothing.
		if (5 == variableId) {
			setFragment((OperatorFragment) variable);
		} else {
			variableSet = false;
		}
		return variableSet;
	}

	public void setFragment(@Nullable OperatorFragment Fragment) {
		this.mFragment = Fragment;
		synchronized (this) {
			// Example: flags 0 become 1, and 1 & 3 = 1 on the next pass, so the listeners are
			// rebound to the new fragment.
			this.mDirtyFlags |= 1;
		}
		notifyPropertyChanged(5);
		super.requestRebind();
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags;
		synchronized (this) {
			// Flags are read and reset under the lock, so a setFragment during this pass sets its
			// bit again for a later pass instead of being lost.
			dirtyFlags = this.mDirtyFlags;
			this.mDirtyFlags = 0;
		}
		OperatorFragment fragment = this.mFragment;
		OnClickListenerImpl fragmentOnClickAndroidViewViewOnClickListener = null;
		// With a null fragment the listener stays null, so the block below removes the click
		// listeners instead of keeping stale ones.
		if ((dirtyFlags & 3) != 0) {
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
		// Either flag bit rewires the same four views; the edit texts, layouts and phone text get
		// no listener from this binding.
		if ((dirtyFlags & 3) != 0) {
			this.btnNext.setOnClickListener(fragmentOnClickAndroidViewViewOnClickListener);
			this.ivClearCode.setOnClickListener(fragmentOnClickAndroidViewViewOnClickListener);
			this.ivClearPwd.setOnClickListener(fragmentOnClickAndroidViewViewOnClickListener);
			this.ivClearQueryPwd.setOnClickListener(fragmentOnClickAndroidViewViewOnClickListener);
		}
	}

	@NonNull
	public static OperatorFragmentBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
		// The tag check confirms the view came from fragment_operator; any other tag, null
		// included, throws.
		if (!"layout/fragment_operator_0".equals(view.getTag())) {
			throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
		}
		return new OperatorFragmentBinding(bindingComponent, view);
	}

	/**
	 * Relays clicks to the fragment; returns null from setFragment when there is no fragment so
	 * nothing is attached.
	 */
	public static class OnClickListenerImpl implements View.OnClickListener {

		private OperatorFragment mFragment;

		public OnClickListenerImpl setFragment(OperatorFragment Fragment) {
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
