/*
 * Shows a centered alert with a title, a message and up to two buttons as a DialogFragment.
 * AlertDialogBuilder collects texts and listeners, and its build() packs the texts and the
 * cancelable flag into the fragment's arguments through newInstance, attaches the listeners and
 * immediately shows the fragment. onCreateView inflates and binds the layout, then fills the views
 * from the arguments; onStart sizes and positions the window. Either button runs its listener, if
 * one is set, and then dismisses the fragment.
 */
package com.ixlelia.nb.widgets;

import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.ixlelia.nb.R;
import com.ixlelia.nb.databinding.AlertDialogBinding;

/**
 * 通用的弹窗
 */
public class AlertFragmentDialog extends DialogFragment implements View.OnClickListener {

    /**
     * Set in onCreateView; setData and bindClickListeners rely on it, so they must run after the
     * bind.
     */
    private AlertDialogBinding binding;

    /**
     * Listeners live only in fields, not in the arguments Bundle, so a fragment recreated from
     * saved state has none.
     */
    private CancelListener cancelListener;
    private ConfirmListener confirmListener;

    public static String TAG = AlertFragmentDialog.class.getSimpleName();

    public void setCancelListener(CancelListener cancelListener){
        this.cancelListener = cancelListener;
    }

    public void setConfirmListener(ConfirmListener confirmListener){
        this.confirmListener = confirmListener;
    }

    /**
     * Private so instances come only through AlertDialogBuilder; each text is stored under a fixed
     * key that setData reads back.
     */
    private static AlertFragmentDialog newInstance(String title,
                                                   String content,
                                                   String leftBtnText,
                                                   String rightBtnText,
                                                   boolean isCancel){
        AlertFragmentDialog dialog = new AlertFragmentDialog();
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        bundle.putString("content", content);
        bundle.putString("leftBtnText", leftBtnText);
        bundle.putString("rightBtnText", rightBtnText);
        bundle.putBoolean("isCancel", isCancel);
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Without a dialog the fragment stops trying to show itself as one and behaves as a plain
        // fragment.
        if (getDialog() == null) {
            setShowsDialog(false);
        }
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // Window features must be requested before the dialog's content is set, which
        // DialogFragment does after onCreateView returns.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View alertView = inflater.inflate(R.layout.dialog_alert, container, false);
        binding = DataBindingUtil.bind(alertView);
        setData();
        bindClickListeners();
        return alertView;
    }

    private void bindClickListeners(){
        binding.tvCancel.setOnClickListener(this);
        binding.tvAccomplish.setOnClickListener(this);
    }

    /**
     * Runs from onStart, when the dialog window exists. Width is 84% of the screen: 1080 px wide
     * gives 907 px, while the height keeps whatever the window attributes already hold.
     */
    private void configureWindow(){

        // A false isCancel keeps back presses and outside taps from closing the dialog.
        getDialog().setCancelable(getArguments().getBoolean("isCancel"));
        getDialog().getWindow().setGravity(Gravity.CENTER);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        getDialog().getWindow().setLayout((int)(displayMetrics.widthPixels * 0.84),
                getDialog().getWindow().getAttributes().height);
    }

    /**
     * A null title or message keeps the text already in the layout, while a null button text hides
     * that button entirely, so a dialog can show two, one or no buttons.
     */
    private void setData(){

        // 标题
        binding.tvTitle.setText(getArguments().getString("title") == null ? binding.tvTitle.getText().toString() : getArguments().getString("title"));
        // 内容
        binding.tvContent.setText(getArguments().getString("content") == null ? binding.tvContent.getText().toString() : getArguments().getString("content"));
        // 左按钮
        if (getArguments().getString("leftBtnText") == null){
            binding.tvCancel.setVisibility(View.GONE);
        }else {
            binding.tvCancel.setText(getArguments().getString("leftBtnText"));
        }
        // 右按钮
        if (getArguments().getString("rightBtnText") == null){
            binding.tvAccomplish.setVisibility(View.GONE);
        }else {
            binding.tvAccomplish.setText(getArguments().getString("rightBtnText"));
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        configureWindow();
    }

    @Override
    public void onClick(View v) {
        // The listener runs first, and both buttons dismiss even when no listener was set.
        switch (v.getId()){
            case R.id.tv_cancel:
                if (cancelListener != null){
                    cancelListener.onCancel();
                }
                dismiss();
                break;
            case R.id.tv_accomplish:
                if (confirmListener != null){
                    confirmListener.onConfirm();
                }
                dismiss();
                break;
        }
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        FragmentTransaction ft = manager.beginTransaction();
        ft.add(this, tag);
        ft.commitAllowingStateLoss();
    }

    /**
     * Collects the values for one dialog; build() both creates and shows it, so calling build()
     * twice shows two dialogs.
     */
    public static class AlertDialogBuilder{

        private boolean cancelable;
        private String title;
        private FragmentActivity activity;
        private String content;
        private String leftButtonText;
        private String rightButtonText;
        private ConfirmListener confirmListener;
        private CancelListener cancelListener;

        public AlertDialogBuilder(FragmentActivity activity){
            this.activity = activity;
        }

        public AlertDialogBuilder setContent(String content){
            this.content = content;
            return this;
        }

        public AlertDialogBuilder setLeftButtonText(String leftButtonText){
            this.leftButtonText = leftButtonText;
            return this;
        }

        public AlertDialogBuilder setRightButtonText(String rightButtonText){
            this.rightButtonText = rightButtonText;
            return this;
        }

        public AlertDialogBuilder setCancelListener(CancelListener cancelListener){
            this.cancelListener = cancelListener;
            return this;
        }

        public AlertDialogBuilder setConfirmListener(ConfirmListener confirmListener){
            this.confirmListener = confirmListener;
            return this;
        }

        public AlertFragmentDialog build(){
            AlertFragmentDialog alertFragmentDialog = AlertFragmentDialog.newInstance(title, content, leftButtonText, rightButtonText, cancelable);
            alertFragmentDialog.setCancelListener(cancelListener);
            alertFragmentDialog.setConfirmListener(confirmListener);
            // Shown through the activity's support FragmentManager under the class-name tag.
            alertFragmentDialog.show(activity.getSupportFragmentManager(), TAG);
            return alertFragmentDialog;
        }
    }

    public interface ConfirmListener{

        void onConfirm();
    }

    public interface CancelListener{

        void onCancel();
    }
}
