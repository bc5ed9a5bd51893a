/*
 * First step of sign-in: asks for a phone number, prefilled from the stored userPhone, and sends
 * it to the checkPhone request. openLogin and openRegister are package-visible entry points to the
 * next page. The fragment registers on the default EventBus in initViews and unregisters in
 * onDestroyView. Between those calls, a LoginedEvent delivered on the main thread finishes the
 * host activity.
 */
package com.ixlelia.nb.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.ixlelia.nb.R;
import com.ixlelia.nb.base.BaseFragment;
import com.ixlelia.nb.databinding.CheckPhoneBinding;
import com.ixlelia.nb.event.LoginedEvent;
import com.ixlelia.nb.http.HttpManager;
import com.ixlelia.nb.ui.activity.ContainerActivity;
import com.ixlelia.nb.util.MiscUtils;
import com.ixlelia.nb.util.PreferenceStore;
import com.ixlelia.nb.util.ToastUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CheckPhoneFragment extends BaseFragment<CheckPhoneBinding> implements View.OnClickListener {
    /**
     * Holds the number last read from preferences or from the input; checkPhoneNumber sends this
     * field, so onClick assigns it before calling it.
     */
    String phone;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_check_phone;
    }

    @Override
    protected void initViews() {
        EventBus.getDefault().register(this);

        binding.setFragment(this);
        initListeners();
        refreshData();
    }

    private void initListeners() {
        binding.mEtPhone.addTextChangedListener(new CheckPhoneTextWatcher(this));
    }

    private void refreshData() {
        phone = PreferenceStore.getString("userPhone");
        // Only a non-empty value of at least 11 characters counts as a number. A stored
        // 10-character value leaves the field blank and the next button disabled.
        if (!TextUtils.isEmpty(phone) && phone.length() >= 11) {
            binding.mEtPhone.setText(phone);
            MiscUtils.setVisibilityByText(binding.mIvClear, phone);
            binding.mBtnNext.setEnabled(true);
        } else {
            binding.mBtnNext.setEnabled(false);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_next:
                phone = binding.mEtPhone.getText().toString();
                // Uses the same 11-character minimum as refreshData; longer input is accepted, and
                // no digit check is made here.
                if (!TextUtils.isEmpty(phone) && phone.length() >= 11) {
                    checkPhoneNumber();
                } else {
                    ToastUtil.showToast("请输入正确的手机号");
                }
                break;
            case R.id.iv_clear:
                binding.mEtPhone.setText("");
                break;
        }
    }

    private void checkPhoneNumber() {
        HttpManager.getApi().checkPhone(phone)
                .compose(HttpManager.handleObservable(this))
                .subscribe(new CheckPhoneSubscriber(this, activity));
    }

    final void openLogin() {
        Bundle bundle = new Bundle();
        bundle.putString("page_title", "登录");
        bundle.putString("page_name", "LoginFragment");
        openActivity(ContainerActivity.class, bundle);
    }

    final void openRegister() {
        Bundle bundle = new Bundle();
        bundle.putString("page_title", "注册");
        bundle.putString("page_name", "RegisterFragment");
        openActivity(ContainerActivity.class, bundle);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Paired with the register call in initViews; without it the bus would keep delivering
        // events to this fragment after its view is gone.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginedEvent(LoginedEvent event) {
        activity.finish();
    }
}
