package com.ixlelia.nb.event;

public class LoginedEvent {
}
