/*
 * Binds a screen of five items, each with a FrameLayout and a status TextView, plus a privacy
 * TextView. Every status text is chosen from an integer flag on a PerfectInfoStatusVo, where zero
 * means the item still has to be filled in. The five layouts and the privacy text share one click
 * listener that forwards to a PerfectInfoFragment. Each setter sets its own dirty bit under the
 * instance lock, notifies the change and requests a rebind. executeBindings takes and clears the
 * flags, picks each status string, and applies texts and listeners only where their mask matches.
 */
package com.ixlelia.nb.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixlelia.nb.R;
import com.ixlelia.nb.ui.fragment.info.PerfectInfoFragment;
import com.ixlelia.nb.vo.PerfectInfoStatusVo;

public class FragmentPerfectInfoBinding extends android.databinding.ViewDataBinding {

    @Nullable
    private static final IncludedLayouts includes = null;
    /**
     * With no includes and no id lookups, each of the twelve views is found by its binding tag.
     */
    @Nullable
    private static final SparseIntArray viewsWithIds = null;
    @NonNull
    public final FrameLayout certifiedLayout;
    @NonNull
    public final FrameLayout cardLayout;
    @NonNull
    public final FrameLayout operatorLayout;
    @NonNull
    public final FrameLayout phoneLayout;
    @NonNull
    public final FrameLayout zhimaLayout;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final TextView cardStatusView;
    @Nullable
    private PerfectInfoStatusVo perfectInfoStatusVo;
    @Nullable
    private PerfectInfoFragment perfectInfoFragment;
    /**
     * Shared by all six clickable views and reused from one pass to the next.
     */
    private OnClickListenerImpl clickListener;

    private long dirtyFlags = -1L;

    @NonNull
    public final TextView certifiedStatusView;

    @NonNull
    public final TextView operatorStatusView;

    @NonNull
    public final TextView phoneStatusView;

    @NonNull
    public final TextView userPrivacyView;

    @NonNull
    public final TextView zhimaStatusView;

    public FragmentPerfectInfoBinding(@NonNull android.databinding.DataBindingComponent bindingComponent,
            @NonNull View root
    ) {
        super(bindingComponent, root, 0);
        // Twelve slots. Layouts and their status texts alternate (for example, 1 phone layout and
        // 2 its status), and 11 is the user privacy link.
        final Object[] bindings = mapBindings(bindingComponent, root, 12, includes, viewsWithIds);
        this.certifiedLayout = (FrameLayout) bindings[3];
        // Each tag is cleared right after its view is taken from the slot.
        this.certifiedLayout.setTag(null);
        this.cardLayout = (FrameLayout) bindings[7];
        this.cardLayout.setTag(null);
        this.operatorLayout = (FrameLayout) bindings[5];
        this.operatorLayout.setTag(null);
        this.phoneLayout = (FrameLayout) bindings[1];
        this.phoneLayout.setTag(null);
        this.zhimaLayout = (FrameLayout) bindings[9];
        this.zhimaLayout.setTag(null);
        rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.cardStatusView = (TextView) bindings[8];
        this.cardStatusView.setTag(null);
        this.certifiedStatusView = (TextView) bindings[4];
        this.certifiedStatusView.setTag(null);
        this.operatorStatusView = (TextView) bindings[6];
        this.operatorStatusView.setTag(null);
        this.phoneStatusView = (TextView) bindings[2];
        this.phoneStatusView.setTag(null);
        this.userPrivacyView = (TextView) bindings[11];
        this.userPrivacyView.setTag(null);
        this.zhimaStatusView = (TextView) bindings[10];
        this.zhimaStatusView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit layout: 1 is the status object, 2 is the fragment and 4 means everything, so 4
            // matches both 0x5 and 0x6.
            dirtyFlags = 4;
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
        // Id 1 selects the status object and id 5 the fragment; other ids return false.
        if (1 == variableId) {
            setPerfectInfoStatusVo((PerfectInfoStatusVo) variable);
        } else if (5 == variableId) {
            setPerfectInfoFragment((PerfectInfoFragment) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setPerfectInfoStatusVo(@Nullable PerfectInfoStatusVo perfectInfoStatusVo) {
        this.perfectInfoStatusVo = perfectInfoStatusVo;
        synchronized (this) {
            // Marks only the five status texts for refresh.
            dirtyFlags |= 1;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    public void setPerfectInfoFragment(@Nullable PerfectInfoFragment perfectInfoFragment) {
        this.perfectInfoFragment = perfectInfoFragment;
        synchronized (this) {
            // Marks only the six listeners for refresh.
            dirtyFlags |= 2;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // Taken and zeroed together under the lock; a setter that runs afterwards sets its bit
            // again, and its requestRebind leads to another pass.
            this.dirtyFlags = 0;
        }
        // Each text starts null and is set only inside the 0x5 block below.
        String certifiedStatusText = null;
        String phoneStatusText = null;
        String cardStatusText = null;
        String operatorStatusText = null;
        String zhimaStatusText = null;
        // The status ints default to 0, which is also what a null status object yields below.
        int perfectInfoStatusVoIsVerified = 0;
        int perfectInfoStatusVoIsPhone = 0;
        int perfectInfoStatusVoIsCard = 0;
        int perfectInfoStatusVoIsOperator = 0;
        int perfectInfoStatusVoIsZhima = 0;
        boolean perfectInfoStatusVoIsVerified0 = false;
        boolean perfectInfoStatusVoIsPhone0 = false;
        boolean perfectInfoStatusVoIsCard0 = false;
        boolean perfectInfoStatusVoIsOperator0 = false;
        boolean perfectInfoStatusVoIsZhima0 = false;
        PerfectInfoStatusVo perfectInfoStatusVo = this.perfectInfoStatusVo;
        // Both variables are read once into locals, so a setter running during the pass is picked
        // up only by the next one.
        PerfectInfoFragment perfectInfoFragment = this.perfectInfoFragment;

        OnClickListenerImpl perfectInfoFragmentClickPerfectInfoClickListener = null;

        // 0x5 is the status bit plus invalidate-all. For example, flags of 2 from
        // setPerfectInfoFragment give 2 & 0x5 = 0, so the texts are left alone.
        if ((dirtyFlags & 0x5L) != 0) {



                // When the status object is null, every int stays 0, so all five items get the
                // must_fill string.
                if (perfectInfoStatusVo != null) {
                    // read perfectInfoStatusVo.isVerified
                    perfectInfoStatusVoIsVerified = perfectInfoStatusVo.getIsVerified();
                    // read perfectInfoStatusVo.isPhone
                    perfectInfoStatusVoIsPhone = perfectInfoStatusVo.getIsPhone();
                    // read perfectInfoStatusVo.isCard
                    perfectInfoStatusVoIsCard = perfectInfoStatusVo.getIsCard();
                    // read perfectInfoStatusVo.isOperator
                    perfectInfoStatusVoIsOperator = perfectInfoStatusVo.getIsOperator();
                    // read perfectInfoStatusVo.isZhima
                    perfectInfoStatusVoIsZhima = perfectInfoStatusVo.getIsZhima();
                }

                // Only exactly 0 counts as not done; any other value, such as 1 or 5, picks the
                // done text.
                perfectInfoStatusVoIsVerified0 = perfectInfoStatusVoIsVerified == 0;
                perfectInfoStatusVoIsPhone0 = perfectInfoStatusVoIsPhone == 0;
                perfectInfoStatusVoIsCard0 = perfectInfoStatusVoIsCard == 0;
                perfectInfoStatusVoIsOperator0 = perfectInfoStatusVoIsOperator == 0;
                perfectInfoStatusVoIsZhima0 = perfectInfoStatusVoIsZhima == 0;
            // Records each choice as a bit pair in the local copy of the flags, the higher bit for
            // a zero flag and the lower for a nonzero one: isPhone 0 sets 0x40, while isPhone 1
            // sets 0x20.
            if ((dirtyFlags & 0x5L) != 0) {
                if (perfectInfoStatusVoIsVerified0) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
            if ((dirtyFlags & 0x5L) != 0) {
                if (perfectInfoStatusVoIsPhone0) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            if ((dirtyFlags & 0x5L) != 0) {
                if (perfectInfoStatusVoIsCard0) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }
            if ((dirtyFlags & 0x5L) != 0) {
                if (perfectInfoStatusVoIsOperator0) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
            if ((dirtyFlags & 0x5L) != 0) {
                if (perfectInfoStatusVoIsZhima0) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }

                // read perfectInfoStatusVo.isVerified == 0 ? @string/must_fill : @string/certified
                certifiedStatusText = perfectInfoStatusVoIsVerified0 ? certifiedStatusView.getResources().getString(R.string.must_fill)
                        : certifiedStatusView.getResources().getString(R.string.certified);
                // read perfectInfoStatusVo.isPhone == 0 ? @string/must_fill : @string/uploaded
                phoneStatusText = perfectInfoStatusVoIsPhone0 ? phoneStatusView.getResources().getString(R.string.must_fill)
                        : phoneStatusView.getResources().getString(R.string.uploaded);
                // read perfectInfoStatusVo.isCard == 0 ? @string/must_fill : @string/bound
                cardStatusText = perfectInfoStatusVoIsCard0 ? cardStatusView.getResources().getString(R.string.must_fill)
                        : cardStatusView.getResources().getString(R.string.bound);
                // read perfectInfoStatusVo.isOperator == 0 ? @string/must_fill : @string/bound
                operatorStatusText = perfectInfoStatusVoIsOperator0 ? operatorStatusView.getResources().getString(R.string.must_fill)
                        : operatorStatusView.getResources().getString(R.string.bound);
                // read perfectInfoStatusVo.isZhima == 0 ? @string/must_fill : @string/bound
                zhimaStatusText = perfectInfoStatusVoIsZhima0 ? zhimaStatusView.getResources().getString(R.string.must_fill)
                        : zhimaStatusView.getResources().getString(R.string.bound);
        }
        // 0x6 is the fragment bit plus invalidate-all, so a status change alone leaves the
        // listeners as they are.
        if ((dirtyFlags & 0x6L) != 0) {

                if (perfectInfoFragment != null) {
                    // read perfectInfoFragment::onClick

                    OnClickListenerImpl perfectInfoFragmentClickPerfectInfoClickListener1 = clickListener;
                    // Created on the first pass that has a fragment, then kept in the field for
                    // later passes.
                    if (perfectInfoFragmentClickPerfectInfoClickListener1 == null) {
                        perfectInfoFragmentClickPerfectInfoClickListener1 = new OnClickListenerImpl();
                        clickListener = perfectInfoFragmentClickPerfectInfoClickListener1;
                    }
                    // Points the shared listener at the current fragment; this runs only when the
                    // fragment is non-null.
                    perfectInfoFragmentClickPerfectInfoClickListener = perfectInfoFragmentClickPerfectInfoClickListener1.setFragment(perfectInfoFragment);
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // The same listener goes on all six views, so the fragment's onClick tells them apart
            // only by the view it receives; with a null fragment, all six get null and lose any
            // earlier listener.
            this.certifiedLayout.setOnClickListener(perfectInfoFragmentClickPerfectInfoClickListener);
            this.cardLayout.setOnClickListener(perfectInfoFragmentClickPerfectInfoClickListener);
            this.operatorLayout.setOnClickListener(perfectInfoFragmentClickPerfectInfoClickListener);
            this.phoneLayout.setOnClickListener(perfectInfoFragmentClickPerfectInfoClickListener);
            this.zhimaLayout.setOnClickListener(perfectInfoFragmentClickPerfectInfoClickListener);
            this.userPrivacyView.setOnClickListener(perfectInfoFragmentClickPerfectInfoClickListener);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // This uses the same mask as the block that built the strings, so each text set here
            // is a resolved resource string, never the initial null.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.cardStatusView, cardStatusText);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.phoneStatusView, phoneStatusText);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.operatorStatusView, operatorStatusText);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.certifiedStatusView, certifiedStatusText);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.zhimaStatusView, zhimaStatusText);
        }
    }
    @NonNull
    public static FragmentPerfectInfoBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Rejects any view whose tag does not name this layout's root.
        if (!"layout/fragment_perfect_info_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentPerfectInfoBinding(bindingComponent, view);
    }
    public static class OnClickListenerImpl implements View.OnClickListener{
        private PerfectInfoFragment fragment;
        public OnClickListenerImpl setFragment(PerfectInfoFragment fragment) {
            this.fragment = fragment;
            // Returns null for a null fragment, so the result can go straight to
            // setOnClickListener.
            return fragment == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            // Forwards the clicked view to the fragment, which receives the clicks of all six
            // views.
            this.fragment.onClick(view);
        }
    }
}
