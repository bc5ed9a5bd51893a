package com.ixlelia.nb.callback;

public interface SimpleCallback {
    void onConfirm();
}
