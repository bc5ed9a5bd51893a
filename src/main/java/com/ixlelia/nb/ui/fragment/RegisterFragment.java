/*
 * Runs the registration form for the phone number stored in preferences. An SMS code is requested
 * as soon as the views are set up. Listeners on the password field, the code field and the
 * agreement box update the three flags that gate the submit button. The register button checks
 * phone, code and password again before calling the API with the app channel, and the two protocol
 * links open web pages in a full-screen container activity.
 */
package com.ixlelia.nb.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.ixlelia.nb.R;
import com.ixlelia.nb.app.ApiUrls;
import com.ixlelia.nb.app.AppConfig;
import com.ixlelia.nb.base.BaseFragment;
import com.ixlelia.nb.databinding.RegisterBinding;
import com.ixlelia.nb.http.HttpManager;
import com.ixlelia.nb.ui.activity.ContainerFullActivity;
import com.ixlelia.nb.util.MiscUtils;
import com.ixlelia.nb.util.PreferenceStore;
import com.ixlelia.nb.util.ToastUtil;

public class RegisterFragment extends BaseFragment<RegisterBinding> implements View.OnClickListener {
	private String userPhone;

	/**
	 * Set by the text and checkbox listeners; agreementChecked holds the agreement box.
	 */
	boolean pwdValid, codeValid, agreementChecked;

	@Override
	protected int getLayoutId() {
		return R.layout.fragment_register;
	}

	@Override
	protected void initViews() {
		binding.setFragment(this);
		initData();
		initListeners();
		// Must run after initData, because requestSmsCode reads userPhone and would otherwise see
		// its default null and only toast.
		requestSmsOnStart();
	}

	private void initData() {
		userPhone = PreferenceStore.getString("userPhone");
	}

	private void initListeners() {
		binding.pwdInput.addTextChangedListener(new RegisterPwdWatcher(this));
		binding.codeInput.addTextChangedListener(new RegisterCodeWatcher(this));
		binding.agreeCheckBox.setOnCheckedChangeListener(new RegisterCheckListener(this));
	}

	/**
	 * The submit button is enabled only while the code and the password are valid and the
	 * agreement box is checked.
	 */
	final void updateSubmitButton() {
		if (codeValid && pwdValid && agreementChecked) {
			binding.submitButton.setEnabled(true);
		} else {
			binding.submitButton.setEnabled(false);
		}
	}

	private void requestSmsOnStart() {
		requestSmsCode();
	}

	private void requestSmsCode() {
		// Uses the same 11-character minimum as the other SMS screens; a shorter or missing phone
		// only produces a toast.
		if (!TextUtils.isEmpty(userPhone) && userPhone.length() >= 11) {
			HttpManager.getApi().getSmsCode(userPhone)
					.compose(HttpManager.handleObservable(this))
					.subscribe(new RegisterSendCodeSubscriber(this, activity));
		} else {
			ToastUtil.showToast("请重新校验手机号");
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.btn_register:
				String code = binding.codeInput.getText().toString();
				String pwd = binding.pwdInput.getText().toString();
				// Checks run in the order phone, code, password and stop at the first failure, so
				// only one toast is shown; the password must also pass MiscUtils.isValidPassword
				// here, apart from the pwdValid flag that drives the button state.
				if (TextUtils.isEmpty(userPhone)) {
					ToastUtil.showToast("手机号不能为空");
				} else if (TextUtils.isEmpty(code)) {
					ToastUtil.showToast("验证码不能为空");
				} else if (!MiscUtils.isValidPassword(pwd)) {
					ToastUtil.showToast("请设置6-20位字母加数字登录密码");
				} else {
					register(code, pwd);
				}
				break;

			case R.id.tv_get_sms:
				requestSmsCode();
				break;

			case R.id.iv_clear_pwd:
				binding.pwdInput.setText("");
				break;

			case R.id.iv_clear_code:
				binding.codeInput.setText("");
				break;

			case R.id.v_register_protocol:
				// Both protocol entries build the same three arguments for the WebPageFragment
				// hosted by ContainerFullActivity, and differ only in title and URL.
				Bundle bundle = new Bundle();
				bundle.putString("page_title", "注册协议");
				bundle.putString("page_name", "WebPageFragment");
				bundle.putString("url", ApiUrls.registerAgreementUrl);
				openActivity(ContainerFullActivity.class, bundle);
				break;

			case R.id.v_credit_protocol:
				Bundle bundle2 = new Bundle();
				bundle2.putString("page_title", "用户服务协议");
				bundle2.putString("page_name", "WebPageFragment");
				bundle2.putString("url", ApiUrls.userServiceAgreementUrl);
				openActivity(ContainerFullActivity.class, bundle2);
				break;

			default:
				break;
		}
	}

	//注册
	private void register(String code, String pwd) {
		HttpManager.getApi().register(userPhone, pwd, code, AppConfig.getChannel())
				.compose(HttpManager.handleObservable(this))
				.subscribe(new RegisterSubscriber(this, activity));

	}


}
