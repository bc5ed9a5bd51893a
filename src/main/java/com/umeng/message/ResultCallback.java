package com.umeng.message;

/**
 * 结果回调
 */
public interface ResultCallback {
    
    /**
     * 成功时执行
     */
    void onSuccess();

    /**
     * 失败时执行
     */
    void onFailure(String code, String msg);

}
