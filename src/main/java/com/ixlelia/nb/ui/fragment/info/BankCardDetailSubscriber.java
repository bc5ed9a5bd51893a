/*
 * Receives the bank lookup for a typed card number in BindBankCardFragment. Success stores the
 * card, shows its bank and refreshes the submit button. Failure clears the bank name and keeps the
 * message for later display.
 */
package com.ixlelia.nb.ui.fragment.info;

import com.ixlelia.nb.http.HttpSubscriber;
import com.ixlelia.nb.vo.BankCardVo;

class BankCardDetailSubscriber extends HttpSubscriber {
    final BindBankCardFragment bindBankCardFragment;

    BankCardDetailSubscriber(BindBankCardFragment fragment) {
        bindBankCardFragment = fragment;
    }

    @Override
    protected void onSuccess(Object data) {
        bindBankCard((BankCardVo) data);
    }

    protected void bindBankCard(BankCardVo vo) {
        bindBankCardFragment.bankCard = vo;
        // The lookup result sets cardNoValid, which the number watcher resets below 16 characters.
        bindBankCardFragment.cardNoValid = true;
        bindBankCardFragment.binding.mTvBank.setText(bindBankCardFragment.bankCard.getBankDescription());
        bindBankCardFragment.updateSubmitButton();
        // An empty errorMessage makes the editor-action and error-click listeners show nothing.
        bindBankCardFragment.errorMessage = "";
    }

    @Override
    protected void onFailure(String msg) {
        // The message kept here is what those two listeners show as a toast.
        bindBankCardFragment.binding.mTvBank.setText("");
        bindBankCardFragment.errorMessage = msg;
    }
}
