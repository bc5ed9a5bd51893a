// Stand-in for Glide 4's AppGlideModule: Glide hands the app's module its Registry once, at start.
package com.bumptech.glide.module;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Registry;

public abstract class AppGlideModule {

    public void registerComponents(Context context, Glide glide, Registry registry) {
    }
}
