/*
 * Binds the feedback layout, whose only variable is a FeedbackFragment that receives submit-button
 * clicks. setFeedbackFragment sets dirty bit 0x1 and invalidateAll sets 0x2, and executeBindings
 * reassigns the button's listener when either bit is present. The content field and the counter
 * text are located by view id and exposed as fields, with nothing bound to them.
 */
package com.ixlelia.nb.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatEditText;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixlelia.nb.R;
import com.ixlelia.nb.ui.fragment.FeedbackFragment;

public class FragmentFeedbackBinding extends ViewDataBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    @NonNull
    public final Button btnSubmit;
    @NonNull
    public final AppCompatEditText etContent;
    @NonNull
    public final TextView tvCount;
    @NonNull
    private final LinearLayout layoutRoot;
    @Nullable
    private FeedbackFragment feedbackFragment;
    private OnClickListenerImpl clickListener;
    /**
     * All bits are set until invalidateAll narrows them to 0x2 in the constructor.
     */
    private long dirtyFlags = -1;

    public FragmentFeedbackBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Four slots: 0 and 1 come from binding tags, while 2 and 3 come from the ids in
        // sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.btnSubmit = ((Button) bindings[1]);
        this.btnSubmit.setTag(null);
        this.etContent = ((AppCompatEditText) bindings[2]);
        this.layoutRoot = ((LinearLayout) bindings[0]);
        this.layoutRoot.setTag(null);
        this.tvCount = ((TextView) bindings[3]);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is inside the 0x3 mask, so a full invalidation rebinds the listener.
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
        // Only id 5 is declared by this layout; any other id is reported as not set.
        if (5 == variableId) {
            setFeedbackFragment((FeedbackFragment) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setFeedbackFragment(@Nullable FeedbackFragment feedbackFragment) {
        this.feedbackFragment = feedbackFragment;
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
            // The bits are taken and reset under the lock, so bits from a concurrent setter are
            // kept for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        FeedbackFragment feedbackFragment = this.feedbackFragment;
        OnClickListenerImpl feedbackFragmentClickAndroidViewViewOnClickListener = null;

        // Both bits this binding uses fall inside 0x3, so any pending change reaches this block.
        if ((dirtyFlags & 0x3L) != 0) {

            // The listener is created lazily, then reused with a new target on later passes.
            if (feedbackFragment != null) {
                // read feedbackFragment::onClick
                feedbackFragmentClickAndroidViewViewOnClickListener = (clickListener == null) ? (clickListener = new OnClickListenerImpl()) : clickListener;
                // With a null fragment this block is skipped, and the button's listener is cleared
                // to null.
                feedbackFragmentClickAndroidViewViewOnClickListener = feedbackFragmentClickAndroidViewViewOnClickListener.setFragment(feedbackFragment);
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.btnSubmit.setOnClickListener(feedbackFragmentClickAndroidViewViewOnClickListener);
        }
    }

    @NonNull
    public static FragmentFeedbackBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects any view whose root tag was not set for this layout, throwing before any cast.
        if (!"layout/fragment_feedback_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentFeedbackBinding(bindingComponent, view);
    }

    public static class OnClickListenerImpl implements View.OnClickListener {
        private FeedbackFragment fragment;

        @Override
        public void onClick(View view) {
            this.fragment.onClick(view);
        }

        public OnClickListenerImpl setFragment(FeedbackFragment fragment) {
            this.fragment = fragment;
            // Returns null for a null fragment, so callers attach no listener instead of one that
            // forwards to nothing.
            return this.fragment == null ? null : this;
        }
    }

    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 2 and 3 are reached by id because these views have no binding tag.
        sViewsWithIds.put(R.id.et_content, 2);
        sViewsWithIds.put(R.id.tv_count, 3);
    }
}
