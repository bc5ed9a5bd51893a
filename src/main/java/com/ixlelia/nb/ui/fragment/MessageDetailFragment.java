/*
 * Shows one message whose id comes from the fragment arguments. When the arguments or the id are
 * absent, no request is made and the page stays as laid out. Otherwise the detail result goes to
 * MessageDetailSubscriber.
 */
package com.ixlelia.nb.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;

import com.ixlelia.nb.R;
import com.ixlelia.nb.base.BaseFragment;
import com.ixlelia.nb.databinding.FragmentMessageDetailBinding;
import com.ixlelia.nb.http.HttpManager;

public class MessageDetailFragment extends BaseFragment<FragmentMessageDetailBinding> {


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_message_detail;
    }

    @Override
    protected void initViews() {
        Bundle bundle = getArguments();
        if (bundle == null) {
            return;
        }
        String id = bundle.getString("id");
        if (TextUtils.isEmpty(id)) {
            return;
        }
        requestMessageDetail(id);
    }

    private void requestMessageDetail(String id) {
        HttpManager.getApi().getUserMessageDetail(id)
                .compose(HttpManager.handleObservable(this))
                .subscribe(new MessageDetailSubscriber(this, activity));
    }
}
