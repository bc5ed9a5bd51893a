/*
 * Sets a new login password for the phone number stored in preferences. The input field feeds a
 * text watcher, the clear button empties it, and the next button checks the password locally
 * before sending it with the phone to the server.
 */
package com.ixlelia.nb.ui.fragment;

import android.view.View;

import com.ixlelia.nb.R;
import com.ixlelia.nb.base.BaseFragment;
import com.ixlelia.nb.databinding.SetPwdFragmentBinding;
import com.ixlelia.nb.http.HttpManager;
import com.ixlelia.nb.util.MiscUtils;
import com.ixlelia.nb.util.PreferenceStore;
import com.ixlelia.nb.util.ToastUtil;

public class SetPwdFragment extends BaseFragment<SetPwdFragmentBinding> implements View.OnClickListener {

	@Override
	protected int getLayoutId() {
		return R.layout.fragment_set_pwd;
	}

	@Override
	protected void initViews() {
		binding.setFragment(this);
		initListeners();
	}

	private void initListeners() {
		binding.pwdEditText.addTextChangedListener(new SetPwdTextWatcher(this));
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.btn_next:
				submitNewPwd();
				break;

			case R.id.iv_clear:
				binding.pwdEditText.setText("");
				break;

			default:
				break;
		}
	}

	//提交新的登录密码
	private void submitNewPwd() {
		String phone = PreferenceStore.getString("userPhone");
		String newPwd = binding.pwdEditText.getText().toString();
		// An invalid password only produces a toast; the request is sent only when
		// MiscUtils.isValidPassword accepts the input.
		if (!MiscUtils.isValidPassword(newPwd)) {
			ToastUtil.showToast("请设置6-20位字母加数字登录密码");
		}else {
			HttpManager.getApi().getPassword(phone, newPwd)
					.compose(HttpManager.handleObservable(this))
					.subscribe(new SetPwdSubscriber(this, activity));
		}

	}
}
