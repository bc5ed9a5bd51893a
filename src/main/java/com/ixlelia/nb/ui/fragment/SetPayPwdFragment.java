/*
 * Collects a six-digit pay password through an on-screen keypad and submits it either as a first
 * setting or as a change. A type of 0 from the arguments means setting a new password; any other
 * type first asks for the current password, which verifyOldPwd checks with the server. Digits
 * collect in inputBuffer, and refreshDots mirrors the buffer length onto six dot views.
 * handleInput consumes the buffer in two stages, a first entry and a repeat, and submits only when
 * the two match.
 */
package com.ixlelia.nb.ui.fragment;

import android.support.v7.widget.GridLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.ixlelia.nb.R;
import com.ixlelia.nb.base.BaseFragment;
import com.ixlelia.nb.databinding.SetPayPwdBinding;
import com.ixlelia.nb.http.HttpManager;
import com.ixlelia.nb.rvlib.PureAdapter;
import com.ixlelia.nb.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class SetPayPwdFragment extends BaseFragment<SetPayPwdBinding> implements View.OnClickListener{

	/**
	 * Set back to true every time handleInput clears the buffer.
	 */
	boolean awaitingInput = true;
	StringBuffer inputBuffer = new StringBuffer();

	private List<View> dotViews = new ArrayList<>();


	/**
	 * firstPwd and secondPwd hold the two entries that handleInput compares; an empty or null
	 * value marks a stage not yet filled.
	 */
	String firstPwd, secondPwd, oldPayPwd;
	int type;

	@Override
	protected int getLayoutId() {
		return R.layout.fragment_set_pay_pwd;
	}

	@Override
	protected void initViews() {
		binding.setFragment(this);
		initData();
		initKeyboard();
		initListeners();
		showKeyboard();
	}

	private void initData() {
		type = getArguments().getInt("type", 0);

		if (type == 0) {
			binding.tipText.setText("请设置6位交易密码");
		}else {
			binding.tipText.setText("请输入当前交易密码");
		}
	}

	private void initListeners() {
		binding.keyboard.ivClose.setOnClickListener(this);
	}

	private void initKeyboard() {
		dotViews.add(binding.pwdKey1Text);
		dotViews.add(binding.pwdKey2Text);
		dotViews.add(binding.pwdKey3Text);
		dotViews.add(binding.pwdKey4Text);
		dotViews.add(binding.pwdKey5Text);
		dotViews.add(binding.pwdKey6Text);

		GridLayoutManager gridLayoutManager = new GridLayoutManager(binding.getRoot().getContext(), 3);
		binding.keyboard.rvKeys.setLayoutManager(gridLayoutManager);

		List<String> datas = new ArrayList<>();
		// Builds 12 labels for a 3-column grid: positions 0 to 8 become 1 to 9, position 10
		// becomes 0, and positions 9 and 11 stay blank, giving the rows 1 2 3, 4 5 6, 7 8 9, blank
		// 0 blank.
		for (int i = 0; i < 12; i++) {
			if (i == 9 || i == 11) {
				datas.add("");
			} else if (i == 10) {
				datas.add("0");
			} else {
				datas.add(String.valueOf(i+1));
			}
		}
		new PureAdapter<String>(R.layout.item_grid_keyboard)
				.addData(datas)
				.setItemBindListener(new KeypadItemBinder(this))
				.setItemClickListener(new SetPayPwdKeyListener(this, datas))
				.attachTo(binding.keyboard.rvKeys);

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.iv_close:
				hideKeyboard();
				break;

			case R.id.ll_pwd:
				showKeyboard();
				break;

			default:
				break;
		}
	}

	private void showKeyboard() {
		// Skipped when the keyboard is already visible, so a repeated tap does not restart the
		// slide-in.
		if (binding.keyboard.root.getVisibility() != View.VISIBLE) {
			binding.keyboard.root.setVisibility(View.VISIBLE);
			binding.keyboard.root.clearAnimation();
			Animation keyboardIn = AnimationUtils.loadAnimation(activity, R.anim.translate_bottom_in);
			keyboardIn.setAnimationListener(new ClearAnimationListener(this));
			binding.keyboard.root.setAnimation(keyboardIn);
			keyboardIn.start();
		}
	}

	private void hideKeyboard() {
		binding.keyboard.root.clearAnimation();
		Animation keyboardOut = AnimationUtils.loadAnimation(activity, R.anim.translate_bottom_out);
		keyboardOut.setAnimationListener(new HideAnimationListener(this));
		binding.keyboard.root.setAnimation(keyboardOut);
		keyboardOut.start();
	}

	//处理输入的方法
	final void handleInput() {
		// Each call treats the current buffer as the next entry: the first call fills firstPwd and
		// clears the buffer for the repeat, and the second fills secondPwd and compares the two.
		if (TextUtils.isEmpty(firstPwd)) {
			firstPwd = inputBuffer.toString();
			binding.tipText.setText("请再次输入6位交易密码");
			//清空
			inputBuffer.delete(0, inputBuffer.length());
			refreshDots();
			awaitingInput = true;

		}else if (TextUtils.isEmpty(secondPwd)) {
			secondPwd = inputBuffer.toString();
			boolean result = TextUtils.equals(firstPwd, secondPwd);
			if (result) {
				//提交
				if (type == 0) {
					submitPayPwd();
				}else {
					//重新设置
					updatePayPwd();
				}

			}else {
				ToastUtil.showToast("两次输入密码不一致，请重新设置");
				if (type == 0) {
					binding.tipText.setText("请设置6位交易密码");
				}else {
					binding.tipText.setText("请设置新的6位交易密码");
				}
				inputBuffer.delete(0, inputBuffer.length());
				// On a mismatch both entries are reset to empty, so the next call starts again
				// from the first stage.
				firstPwd = "";
				secondPwd = "";
				refreshDots();
				awaitingInput = true;
			}
		}
	}

	//重新设置点
	final void refreshDots() {
		for (int i = 0; i < dotViews.size(); i++) {
			updateDot(dotViews.get(i), i);
		}
	}

	private void updateDot(View dot, int i) {
		// Dot i shows only while the buffer holds more than i characters; with 2 digits typed,
		// dots 0 and 1 are visible and dots 2 to 5 are invisible.
		if (i < inputBuffer.length()) {
			dot.setVisibility(View.VISIBLE);
		}else {
			dot.setVisibility(View.INVISIBLE);
		}

	}

	//设置交易密码
	private void submitPayPwd() {
		HttpManager.getApi().setPayPwd(firstPwd, secondPwd)
				.compose(HttpManager.handleObservable(this))
				.subscribe(new PayPwdSetSubscriber(this, activity));
	}

	//重新设置
	private void updatePayPwd() {
		HttpManager.getApi().updatePassWord("0", oldPayPwd, firstPwd)
				.compose(HttpManager.handleObservable(this))
				.subscribe(new PayPwdModifySubscriber(this, activity));
	}

	//输入旧的交易密码调用，确定是否正确
	final void verifyOldPwd() {
		// Sends the buffer to the server as the current password and also passes the same value to
		// the subscriber.
		String oldPwd = inputBuffer.toString();
		HttpManager.getApi().checkPayPwd(oldPwd)
				.compose(HttpManager.handleObservable(this))
				.subscribe(new PayPwdVerifySubscriber(this, activity, oldPwd));
	}


}
