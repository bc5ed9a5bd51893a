/*
 * Collects a six-digit payment password in a bottom dialog with an on-screen number pad and sends
 * it to the server for checking. onCreateView binds the layout, registers the six dot views, wires
 * clicks and builds the pad, whose items are bound and handled by PinPadItemBinder and
 * PinPadKeyListener, each holding this dialog. The password buffer, refreshDots() and
 * submitPassword() are package-visible for those helpers. A PayDialogListener must be set before
 * showFor().
 */
package com.ixlelia.nb.widgets;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.GridLayoutManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.trello.rxlifecycle2.components.support.RxDialogFragment;
import com.ixlelia.nb.R;
import com.ixlelia.nb.base.BaseFragment;
import com.ixlelia.nb.databinding.PayDialogBinding;
import com.ixlelia.nb.http.HttpManager;
import com.ixlelia.nb.rvlib.PureAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 支付弹窗
 */
public class PayDialog extends RxDialogFragment implements View.OnClickListener {

    private PayDialogBinding binding;

    /**
     * Digits entered so far; its length drives which dots are visible.
     */
    StringBuffer password = new StringBuffer();

    /**
     * Kept in dot1 to dot6 order so list index i stands for the i-th digit.
     */
    private List<View> dotViews = new ArrayList<>();

    PayDialogListener listener;

    boolean keyboardEnabled = true;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.KeyBoardDialog);
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_pay, container, false);
        binding = DataBindingUtil.bind(view);
        initDotViews();
        bindListeners();
        setData();
        return view;
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (getDialog() == null) {
            setShowsDialog(false);
        }
        // Stretches the root to the full screen width and anchors the window to the bottom.
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) binding.getRoot().getLayoutParams();
        params.width = getActivity().getResources().getDisplayMetrics().widthPixels;
        binding.getRoot().setLayoutParams(params);
        getDialog().getWindow().setGravity(Gravity.BOTTOM);
    }

    /**
     * View for displaying the password
     */
    private void initDotViews() {
        binding.tvTitle.setText("请输入6位交易密码");
        binding.keyboard.viewHeader.setVisibility(View.GONE);
        dotViews.add(binding.dot1);
        dotViews.add(binding.dot2);
        dotViews.add(binding.dot3);
        dotViews.add(binding.dot4);
        dotViews.add(binding.dot5);
        dotViews.add(binding.dot6);
    }


    private void bindListeners() {
        binding.setClickListener(this);
    }

    private void setData() {
        Context context = binding.getRoot().getContext();
        binding.keyboard.rvKeys.setLayoutManager(new GridLayoutManager(context, 3));

        // Twelve cells in three columns: indexes 0-8 become 1-9, index 10 becomes 0, and 9 and 11
        // stay blank, giving a phone-style pad with 0 centered on the last row.
        List<String> keyboard = new ArrayList<>();
        for (int i = 0; i < 12; i++) {
            if (i != 9 && i != 11) {
                if (i == 10) {
                    keyboard.add("0");
                } else {
                    keyboard.add(String.valueOf(i + 1));
                }
            } else {
                keyboard.add("");
            }
        }
        PureAdapter<String> adapter = new PureAdapter<String>(R.layout.item_grid_keyboard)
                .addData(keyboard)
                .setItemBindListener(new PinPadItemBinder(this))
                .setItemClickListener(new PinPadKeyListener(this, keyboard));
        adapter.attachTo(binding.keyboard.rvKeys);
    }

    final void submitPassword() {
        // The text is copied to a String before the asynchronous request, so later edits to the
        // buffer do not change what is sent.
        final String thePassword = password.toString();

        HttpManager.getApi()
                .checkPayPwd(thePassword)
                .compose(HttpManager.handleObservable(this))
                .subscribe(new PayCallback(this, getActivity(), thePassword));
    }

    public PayDialog showFor(BaseFragment fragment) {

        // Fails fast, before anything is shown, when no listener has been set.
        if (listener == null) {
            throw new IllegalStateException("please set the callback before the showing");
        }
        show(fragment.getFragmentManager(), "keyboard_dialog");

        return this;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_dismiss:
                dismiss();
                break;
            case R.id.tv_forgot_pwd:
                // Without a listener the forgot-password tap does nothing and the dialog stays
                // open.
                if (listener != null) {
                    listener.onForgetPwd();
                    dismiss();
                }
                break;
        }
    }

    public interface PayDialogListener {
        void onPwdInput(String thePassword);

        void onForgetPwd();
    }

    final void refreshDots() {
        for (int i = 0; i < dotViews.size(); i++) {
            updateDot(dotViews.get(i), i);
        }
    }

    private void updateDot(View view, int i) {
        // Dot i shows once more than i digits exist: with 3 digits, dots 0-2 are visible and dots
        // 3-5 are invisible but still take up space.
        if (i < password.length()) {
            view.setVisibility(View.VISIBLE);
        } else {
            view.setVisibility(View.INVISIBLE);
        }
    }

    public PayDialog setListener(PayDialogListener listener) {
        this.listener = listener;
        return this;
    }
}
