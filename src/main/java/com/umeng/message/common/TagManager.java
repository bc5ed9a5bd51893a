/*
 * Empty interface; it declares no methods for implementers to supply.
 */
package com.umeng.message.common;

public interface TagManager {
}
