package com.umeng.message.entity;

/**
 * Has no members; handlers receive it as the message argument.
 */
public class PushMessage {
}
