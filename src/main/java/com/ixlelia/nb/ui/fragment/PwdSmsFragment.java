/*
 * Drives an SMS verification step for the stored user phone. It shows the masked number, requests
 * a code on demand and submits the typed code for checking, with both network calls bound to this
 * fragment through the HTTP manager's transformer. It registers with the default EventBus in
 * initViews and unregisters in onDestroyView, and either password-done event finishes the hosting
 * activity.
 */
package com.ixlelia.nb.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.ixlelia.nb.R;
import com.ixlelia.nb.base.BaseFragment;
import com.ixlelia.nb.callback.GetPayPwdOkEvent;
import com.ixlelia.nb.callback.GetPwdOkEvent;
import com.ixlelia.nb.databinding.PwdSmsBinding;
import com.ixlelia.nb.http.HttpManager;
import com.ixlelia.nb.util.PreferenceStore;
import com.ixlelia.nb.util.ToastUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PwdSmsFragment extends BaseFragment<PwdSmsBinding> implements View.OnClickListener {
	String pageName;
	private String userPhone;


	@Override
	protected int getLayoutId() {
		return R.layout.fragment_pwd_sms;
	}


	@Override
	protected void initViews() {
		initData();
		EventBus.getDefault().register(this);
		binding.setFragment(this);
		initListeners();
		afterInit();
	}

	private void initData() {
		Bundle bundle = getArguments();
		if (bundle != null) {
			pageName = bundle.getString("page_name");
		}
		userPhone = PreferenceStore.getString("userPhone");
		if (!TextUtils.isEmpty(userPhone)) {
			// Masks the middle digits by keeping the first three characters and everything from
			// index 7; for 13812345678 this shows 138****5678.
			binding.tipText.setText(userPhone.substring(0, 3) + "****" + userPhone.substring(7));

		}
	}

	private void initListeners() {
		binding.codeInput.addTextChangedListener(new PwdSmsInputWatcher(this));
	}

	private void afterInit() {
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.btn_next:
				submitSmsCode();
				break;
			case R.id.iv_clear:
				binding.codeInput.setText("");
				break;
			case R.id.tv_get_sms:
				requestSmsCode();
				break;
			default:
				break;
		}
	}

	private void requestSmsCode() {
		// A code is requested only for a non-empty phone of at least 11 characters; anything else
		// shows a toast instead of sending a request.
		if (!TextUtils.isEmpty(userPhone) && userPhone.length() >= 11) {
			HttpManager.getApi().getSmsCode(userPhone)
					.compose(HttpManager.handleObservable(this))
					.subscribe(new PwdSmsSendSubscriber(this, activity));
		} else {
			ToastUtil.showToast("请重新校验手机号");
		}
	}

	private void submitSmsCode() {
		String smsCodeStr = binding.codeInput.getText().toString();
		// Codes shorter than 4 characters are rejected locally with a toast and never sent.
		if (!TextUtils.isEmpty(smsCodeStr) && smsCodeStr.length() >= 4) {
			HttpManager.getApi().checkSmsCode(userPhone, smsCodeStr)
					.compose(HttpManager.handleObservable(this))
					.subscribe(new PwdSmsVerifySubscriber(this, activity));
		} else {
			ToastUtil.showToast("请正确填写验证码");
		}
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		EventBus.getDefault().unregister(this);
	}

	//用于统一注册更改密码成功结束界面
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onGetPwdOkEvent(GetPwdOkEvent event) {
		activity.finish();
	}

	/**
	 * The pay-password event also finishes the activity, so this screen closes at the end of
	 * either password flow.
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onGetPayPwdOkEvent(GetPayPwdOkEvent event) {
		activity.finish();
	}


}
