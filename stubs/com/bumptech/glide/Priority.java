// Stand-in for Glide 4's Priority: only named as an option type by the app.
package com.bumptech.glide;

/**
 * Has no constants here, unlike Glide's Priority, which has IMMEDIATE, HIGH, NORMAL and LOW.
 */
public enum Priority {
}
