/*
 * Shows short, centered toasts through one reused Toast, which is created on first use from the
 * context stored by init. showToast switches to the main thread through RxJava when the caller is
 * on another thread.
 */
package com.ixlelia.nb.util;

import android.content.Context;
import android.os.Looper;
import android.view.Gravity;
import android.widget.Toast;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class ToastUtil {
    /**
     * A single instance is reused, so a new message replaces the text of the current toast.
     */
    private static Toast toast = null;

    private static Context mContext;

    public static void init(final Context context) {
        // Keeps the application context rather than the caller's. init must run before the first
        // toast, since makeText uses this field.
        mContext = context.getApplicationContext();
    }

    /**
     * 可自动判断当前线程，在子线程切换到主线程显示，在主线程直接显示
     *
     * @param msg
     */
    public static void showToast(String msg) {
        // Comparing the loopers tells whether the caller is on the main thread.
        if (Looper.getMainLooper().equals(Looper.myLooper())) {
            showToastNow(msg);
        } else {
            Observable.just(msg)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ToastMainThreadConsumer());
        }
    }

    /**
     * 主线程调用显示
     *
     * @param msg
     */
    public static void showToastNow(String msg) {
        if (toast == null) {
            toast = Toast.makeText(mContext, msg, Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER, 0, 0);
        } else {
            // A reused toast keeps the centered gravity set when it was created.
            toast.setText(msg);
        }
        toast.show();
    }
}
