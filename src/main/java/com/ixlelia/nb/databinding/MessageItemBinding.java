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

import com.ixlelia.nb.R;
import com.ixlelia.nb.vo.MessageVo;

public class MessageItemBinding extends ViewDataBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Starts at -1 so every bit is set until invalidateAll narrows it; bit 1 means the message
     * changed, bit 2 means the rebind requested for the whole layout.
     */
    private long mDirtyFlags = -1L;

    @NonNull
    private final LinearLayout container;

    @NonNull
    private final TextView titleView;

    @NonNull
    private final TextView contentView;

    @Nullable
    private MessageVo message;

    public MessageItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // No ids are registered, so slots 0 to 2 come entirely from binding tags in the layout.
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        container = (LinearLayout) bindings[0];
        container.setTag(null);
        titleView = (TextView) bindings[1];
        titleView.setTag(null);
        contentView = (TextView) bindings[2];
        contentView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean handled = true;
        // Variable id 3 carries the message. Any other id returns false without touching the
        // state.
        if (3 == variableId) {
            setMessage((MessageVo) variable);
        } else {
            handled = false;
        }
        return handled;
    }

    public void setMessage(@Nullable MessageVo message) {
        this.message = message;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        // Notifies property listeners on this binding before the rebind is scheduled.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        MessageVo message = this.message;
        int colorContent = 0;
        String title = null;
        int colorTitle = 0;
        String content = null;
        // Mask 3 covers bit 1 (message set) and bit 2 (full rebind). The first pass after
        // invalidateAll therefore recomputes everything even if no message was ever set.
        if ((3L & dirtyFlags) != 0L) {
            int isRead = 0;
            // With a null message, title and content stay null and isRead stays 0, so the texts
            // are cleared and the unread colours apply.
            if (message != null) {
                title = message.getTitle();
                content = message.getContent();
                isRead = message.getIsread();
            }
            // Normalises isRead to 0 or 1, and only an isread value of exactly 1 counts as read.
            // For example, 2 or -1 becomes 0 and is drawn as unread.
            if (isRead == 1) {
                isRead = 1;
            } else {
                isRead = 0;
            }
            if ((3L & dirtyFlags) != 0L) {
                if (isRead != 0) {
                    dirtyFlags |= 0x8L | 0x20L;
                } else {
                    dirtyFlags |= 0x4L | 0x10L;
                }
            }
            // read messages are shown in the hint colour
            if (isRead != 0) {
                colorContent = getColorFromResource(contentView, R.color.gray_hint);
            } else {
                colorContent = getColorFromResource(contentView, R.color.black_6);
            }
            // The title uses gray_hint when read and black_text when unread. The content uses
            // black_6 when unread.
            if (isRead != 0) {
                colorTitle = getColorFromResource(titleView, R.color.gray_hint);
            } else {
                colorTitle = getColorFromResource(titleView, R.color.black_text);
            }
        }
        // Both texts and both colours are written together, so any message change refreshes all
        // four properties.
        if ((dirtyFlags & 0x3L) != 0L) {
            TextViewBindingAdapter.setText(titleView, title);
            titleView.setTextColor(colorTitle);
            TextViewBindingAdapter.setText(contentView, content);
            contentView.setTextColor(colorContent);
        }
    }

    @NonNull
    public static MessageItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/item_message_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new MessageItemBinding(bindingComponent, view);
    }
}
