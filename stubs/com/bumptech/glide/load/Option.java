// Stand-in for Glide 4's Option: only named as a typed option key by the app.
package com.bumptech.glide.load;

public final class Option<T> {
}
