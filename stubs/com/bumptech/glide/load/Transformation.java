// Stand-in for Glide 4's Transformation: only named as an option type by the app.
package com.bumptech.glide.load;

public interface Transformation<T> {
}
