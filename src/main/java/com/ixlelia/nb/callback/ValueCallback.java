package com.ixlelia.nb.callback;

public interface ValueCallback {
    void onResult(Object value);
}
