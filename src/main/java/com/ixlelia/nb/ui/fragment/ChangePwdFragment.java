/*
 * Changes the password of the signed-in user. oldPwdValid and newPwdValid gate the confirm button
 * through updateSubmitButton. On submit, both entries are checked again with
 * MiscUtils.isValidPassword before the update request is sent. The forgot-password link replaces
 * this screen with the SMS recovery page.
 */
package com.ixlelia.nb.ui.fragment;

import android.os.Bundle;
import android.view.View;

import com.ixlelia.nb.R;
import com.ixlelia.nb.base.BaseFragment;
import com.ixlelia.nb.databinding.ChangePwdBinding;
import com.ixlelia.nb.http.HttpManager;
import com.ixlelia.nb.ui.activity.ContainerActivity;
import com.ixlelia.nb.util.ToastUtil;
import com.ixlelia.nb.util.MiscUtils;

public class ChangePwdFragment extends BaseFragment<ChangePwdBinding> implements View.OnClickListener {

    /**
     * Both flags are package-visible, start false and are not set in this class; the confirm
     * button depends on them together.
     */
    boolean oldPwdValid;
    boolean newPwdValid;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_change_pwd;
    }

    @Override
    protected void initViews() {
        binding.setFragment(this);
        initListeners();
    }

    private void initListeners() {
        binding.mEtOldPwd.addTextChangedListener(new ChangePwdOldWatcher(this));
        binding.mEtNewPwd.addTextChangedListener(new ChangePwdNewWatcher(this));
    }

    /**
     * Recomputes the button from both flags on every call, so until both flags are true the button
     * stays disabled.
     */
    final void updateSubmitButton() {
        if (newPwdValid && oldPwdValid) {
            binding.mBtnConfirm.setEnabled(true);
        } else {
            binding.mBtnConfirm.setEnabled(false);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_next:
                submitNewPassword();
                break;
            case R.id.iv_new_clear:
                binding.mEtNewPwd.setText("");
                break;
            case R.id.iv_old_clear:
                binding.mEtOldPwd.setText("");
                break;
            // Opens the recovery page with type 1 and then finishes the host activity, so pressing
            // back from recovery does not return to this screen.
            case R.id.v_forget_pwd:
                Bundle bundle = new Bundle();
                bundle.putString("page_title", "找回密码");
                bundle.putInt("type", 1);
                bundle.putString("page_name", "PwdSmsFragment");
                openActivity(ContainerActivity.class, bundle);
                activity.finish();
                break;
        }
    }

    private void submitNewPassword() {
        String oldPwd = binding.mEtOldPwd.getText().toString();
        String newPwd = binding.mEtNewPwd.getText().toString();
        // Re-checks both fields at submit time, old password first, so when both are invalid only
        // the old-password message is shown.
        if (!MiscUtils.isValidPassword(oldPwd)) {
            ToastUtil.showToast("请输入6-20数字和字母组合的旧密码");
        } else if (!MiscUtils.isValidPassword(newPwd)) {
            ToastUtil.showToast("请输入6-20数字和字母组合的新密码");
        } else {
            HttpManager.getApi().updatePassWord(String.valueOf(1), oldPwd, newPwd)
                    .compose(HttpManager.handleObservable(this))
                    .subscribe(new ChangePwdSubscriber(this, activity));
        }
    }
}
