package com.umeng.message;

/**
 * 错误回调
 */
public interface ErrorCallback {

    /**
     * Reports an error message with no category attached.
     */
    void onError(String error);

    void onFailure(String type, String error);

}
