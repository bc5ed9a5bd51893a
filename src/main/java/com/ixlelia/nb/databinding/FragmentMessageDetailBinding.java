/*
 * Binds the message-detail layout from a MessageVo whose title, creation time and content fill
 * three text views. setMessageVo sets dirty bit 0x1 and invalidateAll sets 0x2. executeBindings
 * takes and clears the bits and rewrites all three texts when either bit is present. There are no
 * listeners, includes or views located by id.
 */
package com.ixlelia.nb.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixlelia.nb.vo.MessageVo;

public class FragmentMessageDetailBinding extends ViewDataBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    @Nullable
    private MessageVo messageVo;
    /**
     * All bits are set until invalidateAll reduces them to 0x2 in the constructor.
     */
    private long dirtyFlags = -1;
    @NonNull
    private final LinearLayout layoutRoot;
    @NonNull
    public final TextView tvContent;
    @NonNull
    public final TextView tvTime;
    @NonNull
    public final TextView tvTitle;

    public FragmentMessageDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Four slots, all from binding tags: 0 is the root, 1 the title, 2 the time and 3 the
        // content.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.layoutRoot = ((LinearLayout) bindings[0]);
        this.layoutRoot.setTag(null);
        this.tvContent = ((TextView) bindings[3]);
        this.tvContent.setTag(null);
        this.tvTime = ((TextView) bindings[2]);
        this.tvTime.setTag(null);
        this.tvTitle = ((TextView) bindings[1]);
        this.tvTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is inside the 0x3 mask, so the first pass fills every text.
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
        // Only id 1 is declared; anything else returns false and leaves the binding unchanged.
        if (1 == variableId) {
            setMessageVo((MessageVo) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setMessageVo(@Nullable MessageVo messageVo) {
        this.messageVo = messageVo;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // Clearing under the same lock the setters use keeps a concurrent setMessageVo from
            // being lost.
            this.dirtyFlags = 0;
        }
        String messageVoContent = null;
        String messageVoTitle = null;
        MessageVo messageVo = this.messageVo;
        String messageVoCreateTime = null;

        if ((dirtyFlags & 0x3L) != 0) {


            // A null MessageVo leaves all three strings null, and the views are set from null.
            if (messageVo != null) {
                // read messageVo.content
                messageVoContent = messageVo.getContent();
                // read messageVo.title
                messageVoTitle = messageVo.getTitle();
                // read messageVo.createTime
                messageVoCreateTime = messageVo.getCreateTime();
            }
        }
        // This uses the same mask as the read step, so every value read is also written.
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.tvContent, messageVoContent);
            // The time view shows getCreateTime exactly as returned, with no formatting.
            TextViewBindingAdapter.setText(this.tvTime, messageVoCreateTime);
            TextViewBindingAdapter.setText(this.tvTitle, messageVoTitle);
        }
    }

    @NonNull
    public static FragmentMessageDetailBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Throws before any cast if the root tag does not name this layout.
        if (!"layout/fragment_message_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentMessageDetailBinding(bindingComponent, view);
    }

    static {
        // Every bound view is tagged, so no id table is needed.
        sViewsWithIds = null;
    }
}
