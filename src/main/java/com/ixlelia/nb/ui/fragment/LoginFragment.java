/*
 * Password login for the phone stored under userPhone. The number is loaded once in initViews. On
 * every resume the masked number is shown and the password field is refilled from the stored
 * password or cleared. A submit passes the entry through MiscUtils.isValidPassword before sending
 * the login request, and the password is handed to LoginSubscriber along with the fragment.
 */
package com.ixlelia.nb.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.ixlelia.nb.R;
import com.ixlelia.nb.base.BaseFragment;
import com.ixlelia.nb.databinding.FragmentLoginBinding;
import com.ixlelia.nb.http.HttpManager;
import com.ixlelia.nb.ui.activity.ContainerActivity;
import com.ixlelia.nb.util.MiscUtils;
import com.ixlelia.nb.util.PreferenceStore;
import com.ixlelia.nb.util.ToastUtil;

public class LoginFragment extends BaseFragment<FragmentLoginBinding> implements View.OnClickListener {
    /**
     * Read once from preferences and never taken from user input; it is the number sent with
     * login.
     */
    private String phone;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_login;
    }

    @Override
    protected void initViews() {
        binding.setLoginFragment(this);
        loadPhone();
        initListeners();
    }

    private void loadPhone() {
        phone = PreferenceStore.getString("userPhone");
    }

    private void initListeners() {
        binding.etPassword.addTextChangedListener(new LoginTextWatcher(this));
    }

    @Override
    public void onResume() {
        super.onResume();
        refreshData();
    }

    private void refreshData() {
        // Shows the first three characters, four asterisks, then everything from index 7;
        // 12345678901 becomes 123****8901.
        if (!TextUtils.isEmpty(phone)) {
            // Mask the middle digits of the phone number
            binding.tvPhone.setText(phone.substring(0, 3) + "****" + phone.substring(7));
        }

        // Runs on every resume, so the field is reset to the stored password, or emptied, each
        // time the page comes back into view.
        String password = PreferenceStore.getString("password");
        if (!TextUtils.isEmpty(password)) {
            binding.etPassword.setText(password);
        } else {
            binding.etPassword.setText("");
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.v_forget_pwd:
                Bundle bundle = new Bundle();
                bundle.putString("page_title", "找回密码");
                bundle.putString("page_name", "PwdSmsFragment");
                openActivity(ContainerActivity.class, bundle);
                break;
            case R.id.iv_clear:
                binding.etPassword.setText("");
                break;
            case R.id.btn_next:
                submitLogin();
                break;
        }
    }

    private void submitLogin() {
        String password = binding.etPassword.getText().toString();
        if (!MiscUtils.isValidPassword(password)) {
            ToastUtil.showToast("请输入6-20位字母加数字登录密码");
        } else {
            HttpManager.getApi().login(phone, password)
                    .compose(HttpManager.handleObservable(this))
                    .subscribe(new LoginSubscriber(this, activity, password));
        }
    }
}
