// Stand-in for Glide 4's DataSource: where a loaded resource came from.
package com.bumptech.glide.load;

/**
 * Glide also has three cache sources; none occur here.
 */
public enum DataSource {
    LOCAL,
    REMOTE
}
