/*
 * Shows a completion page whose text and confirm action depend on the page_name argument, covering
 * operator verification, password recovery and order submission. initData reads the arguments and
 * sets up the toolbar before updateUi fills in the texts. A missing or unknown page name leaves
 * the layout's defaults and makes the confirm button do nothing. The password-recovery confirm and
 * the back key both go through finishFlow.
 */
package com.ixlelia.nb.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.ixlelia.nb.R;
import com.ixlelia.nb.base.BaseFragment;
import com.ixlelia.nb.callback.OperatorOkEvent;
import com.ixlelia.nb.databinding.LayoutToolbarBinding;
import com.ixlelia.nb.databinding.SuccessFragmentBinding;
import com.ixlelia.nb.ui.activity.ContainerActivity;
import com.ixlelia.nb.util.ToastUtil;

import org.greenrobot.eventbus.EventBus;

public class SuccessFragment extends BaseFragment<SuccessFragmentBinding> implements View.OnClickListener {
	private String pageName, orderId;

	@Override
	protected LayoutToolbarBinding provideToolbarBinding() {
		return binding.toolbar;
	}

	@Override
	protected int getLayoutId() {
		return R.layout.fragment_success;
	}

	@Override
	protected void initViews() {
		binding.setFragment(this);
		initData();
		updateUi();
	}

	private void initData() {
		Bundle bundle = getArguments();
		if (bundle != null) {
			pageName = bundle.getString("page_name");
			String title = bundle.getString("page_title");
			orderId = bundle.getString("orderId");
			// The toolbar title and its listener are set only when arguments exist.
			toolbar.setTitleWithListener(title, new SuccessClickListener(this));
		}
	}

	private void updateUi() {
		if (!TextUtils.isEmpty(pageName)) {
			if (TextUtils.equals(pageName, "OperatorSuccessFragment")) {
				binding.titleTextView.setText("恭喜你！运营商认证已完成");
			}else if (TextUtils.equals(pageName, "SetPwdSuccessFragment")) {
				binding.titleTextView.setText("找回登录密码成功");
				ToastUtil.showToast("请重新登录");
			} else if (TextUtils.equals(pageName, "SubmitOrderSuccessFragment")) {
				binding.confirmButton.setText("查看回收进度");
				binding.titleTextView.setText("订单提交成功");
				binding.messageTextView.setVisibility(View.VISIBLE);
				binding.messageTextView.setText(getString(R.string.submit_order_success));
			}
		}

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.btn_next:
				if (TextUtils.equals(pageName, "OperatorSuccessFragment")) {
					EventBus.getDefault().post(new OperatorOkEvent());
					activity.finish();
				} else if (TextUtils.equals(pageName, "SetPwdSuccessFragment")) {
					finishFlow();
				}else if (TextUtils.equals(pageName, "SubmitOrderSuccessFragment")) {
					// Opens the order detail for the orderId from the arguments and finishes this
					// page, so going back from the detail does not return here.
					Bundle bundle = new Bundle();
					bundle.putString("orderId", orderId);
					bundle.putString("page_title", "订单详情");
					bundle.putString("page_name", "OrderDetailFragment");
					openActivity(ContainerActivity.class, bundle);
					activity.finish();
				}

				break;

			default:
				break;
		}
	}

	//处理成功流程 退出成功界面到上一个页面  回到登录界面
	final void finishFlow() {
		Bundle bundle = getArguments();
		if (bundle != null) {
			// getInt returns 0 when type is absent, so only an explicit type of 1 opens the login
			// page before the activity finishes.
			int fromType = bundle.getInt("type");
			if (fromType == 1) {
				Bundle loginBundle = new Bundle();
				loginBundle.putString("page_title", "登录");
				loginBundle.putString("page_name", "LoginFragment");
				openActivity(ContainerActivity.class, loginBundle);
			}

		}
		activity.finish();
	}

	@Override
	public boolean onBackPressed() {
		finishFlow();
		return true;
	}
}
