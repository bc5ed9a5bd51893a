/*
 * Collects free-text feedback and submits it. A tap on submit trims the input and shows a toast
 * when nothing is left; otherwise it sends the feedback request, whose result goes to
 * FeedbackSubscriber. A text watcher is attached to the content field during setup.
 */
package com.ixlelia.nb.ui.fragment;

import android.text.TextUtils;
import android.view.View;

import com.ixlelia.nb.R;
import com.ixlelia.nb.base.BaseFragment;
import com.ixlelia.nb.databinding.FragmentFeedbackBinding;
import com.ixlelia.nb.http.HttpManager;
import com.ixlelia.nb.util.ToastUtil;

public class FeedbackFragment extends BaseFragment<FragmentFeedbackBinding> implements View.OnClickListener {


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_feedback;
    }

    @Override
    protected void initViews() {
        binding.setFeedbackFragment(this);
        initListeners();
    }

    private void initListeners() {
        binding.etContent.addTextChangedListener(new FeedbackTextWatcher(this));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_submit:
                // Because of the trim, input made only of spaces or line breaks counts as empty
                // and is never sent.
                String content = binding.etContent.getText().toString().trim();
                if (TextUtils.isEmpty(content)) {
                    ToastUtil.showToast("内容不能为空");
                    return;
                }
                submitFeedback(content);
                break;
        }
    }

    private void submitFeedback(String content) {
        HttpManager.getApi().feedback(content)
                .compose(HttpManager.handleObservable(this))
                .subscribe(new FeedbackSubscriber(this, activity));
    }
}
