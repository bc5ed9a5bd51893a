/*
 * Collects a bank card number, the phone number reserved with the bank and an SMS code, then binds
 * the card. Setup attaches watchers and listeners that each receive this fragment, shows a prompt
 * dialog and queries the real-name record through BindBankCardUserSubscriber. updateSubmitButton
 * enables the bind button only while all three validity flags are true. Requesting an SMS code and
 * binding both need a non-empty card number and phone, a known bankCard and a userId, and both
 * send bankCard's bank id.
 */
package com.ixlelia.nb.ui.fragment.info;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;

import com.ixlelia.nb.R;
import com.ixlelia.nb.base.BaseFragment;
import com.ixlelia.nb.databinding.BindBankCardBinding;
import com.ixlelia.nb.http.HttpManager;
import com.ixlelia.nb.util.DialogUtils;
import com.ixlelia.nb.util.ToastUtil;
import com.ixlelia.nb.vo.BankCardVo;

public class BindBankCardFragment extends BaseFragment<BindBankCardBinding> implements View.OnClickListener {

    /**
     * The three flags start false, so the bind button stays disabled until each one is set and
     * updateSubmitButton runs again.
     */
    boolean cardNoValid;
    boolean phoneValid;
    boolean smsCodeValid;
    String userName;
    String userId;
    /**
     * Bank of the entered card; while it is null, onClick rejects every action with the
     * card-number toast.
     */
    BankCardVo bankCard;
    String errorMessage;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_bind_bank_card;
    }

    @Override
    protected void initViews() {
        binding.setFragment(this);

        initListeners();
        showPromptAndQuery();
    }

    private void initListeners() {
        binding.mEtBankCard.addTextChangedListener(new BindBankCardNumberWatcher(this));
        binding.mEtPhone.addTextChangedListener(new BindBankCardPhoneWatcher(this));
        binding.mEtSmsCode.addTextChangedListener(new BindBankCardCodeWatcher(this));

        // Clicks on the bank label go to their own listener, not to onClick.
        binding.mTvBank.setOnClickListener(new BindBankCardErrorClickListener(this));

        binding.mEtBankCard.setOnEditorActionListener(new BindBankCardEditorActionListener(this));
    }

    /**
     * Looks up the bank for a card number; BankCardDetailSubscriber receives this fragment to
     * handle the result.
     */
    final void loadBankType(String cardNo) {
        HttpManager.getApi().getBankType(cardNo)
                .compose(HttpManager.handleObservable(this))
                .subscribe(new BankCardDetailSubscriber(this));
    }

    /**
     * Example: a valid card and phone with an empty code leave phoneValid and cardNoValid true but
     * smsCodeValid false, so the button is disabled.
     */
    final void updateSubmitButton() {
        if (phoneValid && cardNoValid && smsCodeValid) {
            binding.mBtnBind.setEnabled(true);
        } else {
            binding.mBtnBind.setEnabled(false);
        }
    }

    private void showPromptAndQuery() {
        // The dialog is shown first and the query runs while it is still visible; the two steps do
        // not wait for each other.
        DialogUtils.showMessage(activity, getString(R.string.bind_bank_card_prompt));
        queryRealNameInfo();
    }

    private void queryRealNameInfo() {
        HttpManager.getApi().queryRealNameInfo()
                .compose(HttpManager.handleObservable(this))
                .subscribe(new BindBankCardUserSubscriber(this, activity));
    }

    @Override
    public void onClick(View v) {
        String cardNo = binding.mEtBankCard.getText().toString();
        String phone = binding.mEtPhone.getText().toString();
        // These checks run for every click before the view id is examined, so neither the SMS
        // request nor the bind can go out without a card number, a resolved bank and a phone.
        if (TextUtils.isEmpty(cardNo) || bankCard == null) {
            ToastUtil.showToast("请填写正确的银行卡卡号");
            return;
        }
        if (TextUtils.isEmpty(phone)) {
            ToastUtil.showToast("请填写银行卡预留手机号");
            return;
        }

        // With no user id the click only re-runs the real-name query and sends nothing else; the
        // user must click again after it returns.
        if (TextUtils.isEmpty(userId)) {
            queryRealNameInfo();
            return;
        }

        switch (v.getId()) {
            case R.id.tv_get_sms:
                requestSmsCode(phone, cardNo);
                break;
            case R.id.btn_next:
                String smsCode = binding.mEtSmsCode.getText().toString();
                if (TextUtils.isEmpty(smsCode)) {
                    ToastUtil.showToast("请填写收到的验证码");
                    return;
                }
                bindCard(phone, cardNo, smsCode);

                break;
        }
    }

    private void requestSmsCode(String mobile, String bankCardNo) {
        // bankCard is non-null here because onClick returns earlier when it is null.
        HttpManager.getApi().getBankSmsCode(mobile, bankCard.getBankId(), bankCardNo)
                .compose(HttpManager.handleObservable(this))
                .subscribe(new VerifyCodeSubscriber(this, activity));
    }

    private void bindCard(String mobile, String bankCardNo, String smsCode) {
        // The same bankCard and the inputs read in onClick are sent together with the SMS code;
        // BindBankCardSubscriber handles the response with the host activity.
        HttpManager.getApi().bindBankCard(mobile, bankCard.getBankId(), bankCardNo, smsCode)
                .compose(HttpManager.handleObservable(this))
                .subscribe(new BindBankCardSubscriber(this, activity));
    }
}
