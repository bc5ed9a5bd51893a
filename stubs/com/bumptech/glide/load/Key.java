// Stand-in for Glide 4's Key: only named as the signature option type by the app.
package com.bumptech.glide.load;

public interface Key {
}
