package com.ixlelia.nb.ui.fragment.info;

import android.view.View;

import com.ixlelia.nb.R;
import com.ixlelia.nb.base.BaseFragment;
import com.ixlelia.nb.databinding.SesameBinding;
import com.ixlelia.nb.http.HttpManager;

/**
 * Sesame credit screen; its one button starts the zhima authorisation.
 */
public class SesameFragment extends BaseFragment<SesameBinding> implements View.OnClickListener {

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_sesame;
    }

    @Override
    protected void initViews() {
        binding.setFragment(this);
    }

    @Override
    public void onClick(View v) {
        // Each tap sends a new request. The result goes through handleObservable, tied to this
        // fragment, before SesameAuthSubscriber gets it.
        HttpManager.getApi().zhimaAuth()
                .compose(HttpManager.handleObservable(this))
                .subscribe(new SesameAuthSubscriber(this, activity));
    }
}
