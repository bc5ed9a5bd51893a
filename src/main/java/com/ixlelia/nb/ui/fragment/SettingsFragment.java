/*
 * Hosts the account settings actions: logging out, opening the pay-password screen and opening the
 * login-password change screen. The pay-password status is fetched again on every onResume, and
 * the pay-password entry does anything only once that status is known. The fragment listens on the
 * default EventBus between initViews and onDestroyView and closes its activity when a
 * login-password change succeeds.
 */
package com.ixlelia.nb.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.ixlelia.nb.R;
import com.ixlelia.nb.app.App;
import com.ixlelia.nb.base.BaseFragment;
import com.ixlelia.nb.callback.GetPwdOkEvent;
import com.ixlelia.nb.callback.LogoutEvent;
import com.ixlelia.nb.databinding.SettingsFragmentBinding;
import com.ixlelia.nb.http.HttpManager;
import com.ixlelia.nb.ui.activity.ContainerActivity;
import com.ixlelia.nb.util.PreferenceStore;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SettingsFragment extends BaseFragment<SettingsFragmentBinding> implements View.OnClickListener {
	/**
	 * Stays null until it is assigned; the string is parsed as an int and handed to
	 * SetPayPwdFragment as its type, where "0" also selects the set-password title.
	 */
	String payPwdStatus;

	@Override
	protected int getLayoutId() {
		return R.layout.fragment_settings;
	}

	@Override
	protected void initViews() {
		EventBus.getDefault().register(this);
		binding.setFragment(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.btn_logout:
				//清空用户信息
				PreferenceStore.remove("token");
				PreferenceStore.remove("select_device");
				PreferenceStore.remove("password");
				EventBus.getDefault().post(new LogoutEvent());
				App.mainActivity.onLogout();
				activity.finish();
				break;

			case R.id.ll_pay_pwd:
				//先确认是否已经设置了密码
				if (!TextUtils.isEmpty(payPwdStatus)) {
					Bundle bundle = new Bundle();
					if (TextUtils.equals("0", payPwdStatus)) {
						bundle.putString("page_title", "设置交易密码");
					}else {
						bundle.putString("page_title", "修改交易密码");
					}
					bundle.putInt("type", Integer.parseInt(payPwdStatus));
					bundle.putString("page_name", "SetPayPwdFragment");
					openActivity(ContainerActivity.class, bundle);

				}

				break;
			case R.id.ll_login_pwd:
				Bundle bundle = new Bundle();
				bundle.putString("page_title", "修改登录密码");
				bundle.putString("page_name", "ChangePwdFragment");
				openActivity(ContainerActivity.class, bundle);
				break;

			default:
				break;
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		loadPayPwdStatus();
	}

	private void loadPayPwdStatus() {
		//获取状态，是否要设置支付密码
		HttpManager.getApi().getPayPwdStatus()
				.compose(HttpManager.handleObservable(this))
				.subscribe(new SettingsSubscriber(this, activity));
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
}
