package com.ixlelia.nb.util;

import android.app.Activity;
import android.app.Dialog;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.ixlelia.nb.R;
import com.ixlelia.nb.callback.SimpleCallback;
import com.ixlelia.nb.callback.ValueCallback;

/**
 * The app's small dialogs. Only one is open at a time; the click helpers close it with dismiss().
 */
public class DialogUtils {

    /**
     * The one tracked dialog, or null. show() replaces it and dismiss() clears it.
     */
    private static Dialog dialog;

    public static void dismiss() {
        // Does nothing when no dialog is open; clearing the field stops a second call from
        // dismissing the same dialog again.
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
    }

    /**
     * Message with a single button that only closes it.
     */
    public static void showMessage(Activity activity, String message) {
        Dialog messageDialog = createMessageDialog(activity, message);
        // Hiding the cancel button leaves confirm as the only button, and here confirm only closes
        // the dialog.
        messageDialog.findViewById(R.id.btn_cancel).setVisibility(View.GONE);
        messageDialog.findViewById(R.id.btn_confirm).setOnClickListener(new DismissClickListener());
        show(messageDialog);
    }

    /**
     * Message with a single button that runs the callback.
     */
    public static void showMessageWithCallback(Activity activity, String message, SimpleCallback callback) {
        showMessageDialog(activity, message, true, callback);
    }

    public static void showMessageDialog(Activity activity, String message, boolean cancelable, SimpleCallback callback) {
        Dialog messageDialog = createMessageDialog(activity, message);
        // With false, back presses and outside taps do not close it, so confirm is the only way
        // out.
        messageDialog.setCancelable(cancelable);
        messageDialog.findViewById(R.id.btn_cancel).setVisibility(View.GONE);
        messageDialog.findViewById(R.id.btn_confirm).setOnClickListener(new ConfirmClickListener(callback));
        show(messageDialog);
    }

    /**
     * Cancel and confirm; only confirm runs the callback.
     */
    public static void showConfirmDialog(Activity activity, String message, SimpleCallback callback) {
        Dialog confirmDialog = createMessageDialog(activity, message);
        confirmDialog.findViewById(R.id.btn_cancel).setOnClickListener(new DismissClickListener());
        confirmDialog.findViewById(R.id.btn_confirm).setOnClickListener(new ConfirmClickListener(callback));
        show(confirmDialog);
    }

    /**
     * "忘记密码" runs the callback; "重试" only closes the dialog.
     */
    public static void showRetryDialog(Activity activity, String message, SimpleCallback callback) {
        Dialog retryDialog = createMessageDialog(activity, message);
        TextView forgotButton = retryDialog.findViewById(R.id.btn_cancel);
        forgotButton.setText("忘记密码");
        forgotButton.setOnClickListener(new CancelClickListener(callback));
        TextView retryButton = retryDialog.findViewById(R.id.btn_confirm);
        retryButton.setText("重试");
        retryButton.setOnClickListener(new DismissClickListener());
        show(retryDialog);
    }

    /**
     * The callback gets the id of the chosen button: R.id.btn_bank_pay or R.id.btn_ali_pay.
     */
    public static void showPayListDialog(Activity activity, ValueCallback callback) {
        Dialog payDialog = createDialog(activity, R.layout.dialog_pay_list);
        // Both buttons get the same kind of listener; the callback tells them apart by view id.
        payDialog.findViewById(R.id.btn_bank_pay).setOnClickListener(new ItemClickDismisser(callback));
        payDialog.findViewById(R.id.btn_ali_pay).setOnClickListener(new ItemClickDismisser(callback));
        show(payDialog);
    }

    /**
     * Shows the time left until loanEndTime, refreshed every second while open. The callback
     * gets the id of the chosen button: R.id.btn_delay, R.id.btn_express_info or R.id.btn_no_sell.
     */
    public static void showOperateOrderDialog(Activity activity, String loanEndTime, ValueCallback callback) {
        Dialog operateDialog = createDialog(activity, R.layout.dialog_operate_order);
        operateDialog.findViewById(R.id.btn_delay).setOnClickListener(new ItemClickDismisser(callback));
        operateDialog.findViewById(R.id.btn_express_info).setOnClickListener(new ItemClickDismisser(callback));
        operateDialog.findViewById(R.id.btn_no_sell).setOnClickListener(new ItemClickDismisser(callback));
        // The main looper makes every tick update the TextView on the UI thread, whichever thread
        // called this.
        Handler handler = new Handler(Looper.getMainLooper());
        Runnable countdown = new CountdownTick(handler, operateDialog.findViewById(R.id.tv_countdown), loanEndTime);
        // CountdownTick reposts itself every second with no end check, so this dismiss listener is
        // what stops it.
        operateDialog.setOnDismissListener(new RemoveCallbackOnDismiss(handler, countdown));
        // The first tick runs now, so the text is filled before the dialog appears; it also
        // schedules the next tick in 1000 ms.
        countdown.run();
        show(operateDialog);
    }

    private static Dialog createDialog(Activity activity, int layoutId) {
        Dialog newDialog = new Dialog(activity);
        // This has to come before setContentView, because requesting a window feature after
        // content is set throws.
        newDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        newDialog.setContentView(layoutId);
        return newDialog;
    }

    private static Dialog createMessageDialog(Activity activity, String message) {
        Dialog messageDialog = createDialog(activity, R.layout.dialog_message);
        ((TextView) messageDialog.findViewById(R.id.tv_message)).setText(message);
        return messageDialog;
    }

    private static void show(Dialog newDialog) {
        // The previous dialog is closed first, so at most one tracked dialog is open.
        dismiss();
        dialog = newDialog;
        dialog.show();
    }

    private static final class CountdownTick implements Runnable {
        final Handler handler;
        final TextView countdownText;
        final String endTime;

        CountdownTick(Handler handler, TextView countdownText, String endTime) {
            this.handler = handler;
            this.countdownText = countdownText;
            this.endTime = endTime;
        }

        @Override
        public void run() {
            countdownText.setText("距离到期还有" + DateUtil.formatCountdown(endTime));
            // This reschedules even after the end time has passed; only removing the callback
            // stops it.
            handler.postDelayed(this, 1000);
        }
    }
}
