/*
 * Holds the web screen's views, a progress bar, a web view and an included toolbar binding, and
 * binds no variables of its own. Its dirty bits only record that a pass is due. Each
 * executeBindings clears them and passes the work on to the toolbar binding, whose invalidation
 * and pending state also flow through this binding.
 */
package com.ixlelia.nb.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.ixlelia.nb.R;

public class WebFragmentBinding extends ViewDataBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = new IncludedLayouts(4);
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    public final ProgressBar progressBar;
    @Nullable
    public final LayoutToolbarBinding toolbar;
    @NonNull
    public final WebView webView;
    @NonNull
    private final LinearLayout rootLayout;
    private long mDirtyFlags = -1L;

    static {
        // The toolbar is included in the root view in slot 0, and its binding is placed in slot 1.
        sIncludes.setIncludes(0, new String[]{"layout_toolbar"}, new int[]{1}, new int[]{R.layout.layout_toolbar});
        // The progress bar (slot 2) and web view (slot 3) are found by view id; callers drive them
        // directly.
        sViewsWithIds.put(R.id.progress_bar, 2);
        sViewsWithIds.put(R.id.web_view, 3);
    }

    public WebFragmentBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];  // <LinearLayout>
        this.rootLayout.setTag(null);
        this.progressBar = (ProgressBar) bindings[2];  // android:id="@+id/progress_bar"
        this.toolbar = (LayoutToolbarBinding) bindings[1];  // <include layout="@layout/layout_toolbar"/>
            setContainedBinding(this.toolbar);
        this.webView = (WebView) bindings[3];  // android:id="@+id/web_view"
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Marks a pass as due; no view of this layout reads the bit.
            mDirtyFlags = 2;
        }
            // Also dirties the toolbar, so its bindings rerun on the next pass.
            this.toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
            // The toolbar's pending work counts as pending here even when this binding's bits are
            // clear.
            if (this.toolbar.hasPendingBindings()) {
                return true;
            }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Reports every id as accepted but stores nothing, so a variable passed here has no effect
        // on the views.
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // The bits are cleared without being tested, since nothing in this layout depends on
            // them.
            mDirtyFlags = 0;
        }
            // Runs the toolbar binding's own pending bindings on every pass.
            executeBindingsOn(this.toolbar);
    }

    @NonNull
    public static WebFragmentBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Throws unless the root carries this layout's tag string.
        if (!"layout/fragment_web_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new WebFragmentBinding(bindingComponent, view);
    }

}
