/*
 * Verifies the user's mobile carrier account using the stored phone number and a service password.
 * The first submit calls operatorVerify, and onVerifyResult keeps the response and, depending on
 * its code, reveals the SMS-code and query-password fields or opens the success page. Once the SMS
 * field is visible and a response is held, later submits call operatorReVerify with that
 * response's token and website. The fragment registers with EventBus in initViews and unregisters
 * in onDestroyView; an OperatorOkEvent finishes the host activity.
 */
package com.ixlelia.nb.ui.fragment.info;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.ixlelia.nb.R;
import com.ixlelia.nb.base.BaseFragment;
import com.ixlelia.nb.callback.OperatorOkEvent;
import com.ixlelia.nb.databinding.OperatorFragmentBinding;
import com.ixlelia.nb.http.HttpManager;
import com.ixlelia.nb.ui.activity.ContainerFullActivity;
import com.ixlelia.nb.util.PreferenceStore;
import com.ixlelia.nb.util.ToastUtil;
import com.ixlelia.nb.vo.OperatorVo;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OperatorFragment extends BaseFragment<OperatorFragmentBinding> implements View.OnClickListener {
    /**
     * Loaded from PreferenceStore under "userPhone" in initViews; it can be empty, so submit
     * checks it again.
     */
    private String userPhone;
    private String servicePassword;
    /**
     * Last verify response, null until onVerifyResult runs; reVerifyOperator reads its token and
     * website.
     */
    private OperatorVo operatorInfo;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_operator;
    }

    @Override
    protected void initViews() {
        EventBus.getDefault().register(this);
        binding.setFragment(this);

        initListeners();
        userPhone = PreferenceStore.getString("userPhone");
        if (!TextUtils.isEmpty(userPhone)) {
            // Masks the middle digits by keeping the first three characters and everything from
            // index 7: 13800000000 is shown as 138****0000.
            binding.tvPhone.setText(userPhone.substring(0, 3) + "****" + userPhone.substring(7));
        }
    }

    private void initListeners() {
        binding.etPwd.addTextChangedListener(new OperatorInputWatcher(this));
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_clear_pwd:
                // Clears only the password field; the SMS code and query password stay as typed.
                binding.etPwd.setText("");
                break;
            case R.id.btn_next:
                servicePassword = binding.etPwd.getText().toString();

                if (TextUtils.isEmpty(userPhone)) {
                    ToastUtil.showToast("手机号码异常");
                    return;
                }
                if (TextUtils.isEmpty(servicePassword)) {
                    ToastUtil.showToast("服务密码不能为空");
                    return;
                }
                // Re-verification happens only when the SMS field is visible and a response is
                // held; in every other case, including a visible field with no response, a fresh
                // verify is sent.
                if (binding.llSmsCode.getVisibility() == View.VISIBLE) {
                    if (operatorInfo == null) {
                        verifyOperator();
                    } else {
                        reVerifyOperator();
                    }
                } else {
                    verifyOperator();
                }
                break;
        }
    }

    private void verifyOperator() {
        HttpManager.getApi().operatorVerify(userPhone, servicePassword)
                .compose(HttpManager.handleObservable(this))
                .subscribe(new OperatorSubscriber(this, activity));
    }

    /**
     * 处理接口返回结果
     */
    final void onVerifyResult(OperatorVo operatorServiceBean) {
        // Stored before the switch, so every code, success included, leaves the response for a
        // later re-verify.
        operatorInfo = operatorServiceBean;
        switch (operatorServiceBean.getCode()) {
            // "001" asks for an SMS code and "002" for a query password as well; any other code is
            // treated as success and opens the success page.
            case "001":
                // Clears a code left from an earlier round, so the user types the code sent for
                // this request.
                binding.etCode.setText("");
                binding.llSmsCode.setVisibility(View.VISIBLE);
                ToastUtil.showToast("请输入收到的验证码");
                break;
            case "002":
                binding.llSmsCode.setVisibility(View.VISIBLE);
                binding.llQueryPwd.setVisibility(View.VISIBLE);
                ToastUtil.showToast("请输入查询密码");
                break;
            default:
                Bundle args = new Bundle();
                args.putString("page_title", "运营商");
                args.putString("page_name", "OperatorSuccessFragment");
                openActivity(ContainerFullActivity.class, args);
                break;
        }
    }

    private void reVerifyOperator() {
        // The query password is read even while its field is hidden and is sent as whatever text
        // the field holds.
        String queryPwd = binding.etQueryPwd.getText().toString();
        String smsCode = binding.etCode.getText().toString();

        if (TextUtils.isEmpty(smsCode)) {
            ToastUtil.showToast("验证码不能为空");
            return;
        }
        // A query password is required only after a "002" result has made its field visible.
        if (binding.llQueryPwd.getVisibility() == View.VISIBLE) {
            if (TextUtils.isEmpty(queryPwd)) {
                ToastUtil.showToast("查询密码不能为空");
                return;
            }
        }

        HttpManager.getApi().operatorReVerify(userPhone, servicePassword, smsCode, operatorInfo.getJxlToken(),
                operatorInfo.getWebsite(), queryPwd)
                .compose(HttpManager.handleObservable(this))
                .subscribe(new OperatorReVerifySubscriber(this, activity));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the register call in initViews, so events stop arriving once the view is
        // gone.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOperatorOkEvent(OperatorOkEvent event) {
        activity.finish();
    }
}
