package com.ixlelia.nb.http;

import android.content.Context;

import com.ixlelia.nb.app.App;
import com.ixlelia.nb.util.ToastUtil;
import com.ixlelia.nb.widgets.LoadingHud;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Unwraps the server envelope: code 0 goes to onSuccess with the data, anything else to onFailure
 * with the message (401 also logs the user out). Built with a Context, it shows the loading
 * indicator until the answer arrives.
 */
public abstract class HttpSubscriber<T> implements Observer<HttpResult<T>> {

    private Context context;

    public HttpSubscriber() {
    }

    public HttpSubscriber(Context context) {
        this.context = context;
    }

    @Override
    public void onSubscribe(Disposable d) {
        if (context != null) {
            LoadingHud.showLoading(context);
        }
    }

    @Override
    public void onNext(HttpResult<T> result) {
        // Hidden before the handlers run, so a request they start can show its own indicator.
        hideLoading();
        if (result.getCode() == 0) {
            onSuccess(result.getData());
        } else {
            if (result.getCode() == 401) {
                App.instance.logout();
            }
            onFailure(result.getMsg());
        }
    }

    @Override
    public void onError(Throwable e) {
        hideLoading();
        onFailure("网络连接失败，请稍后重试");
    }

    @Override
    public void onComplete() {
    }

    private void hideLoading() {
        if (context != null) {
            LoadingHud.dismissLoading();
        }
    }

    protected abstract void onSuccess(T data);

    protected void onFailure(String msg) {
        ToastUtil.showToast(msg);
    }
}
