package com.ixlelia.nb.callback;

public class PaySuccessEvent {
}
