// Stand-in for Glide 4's DiskCacheStrategy: only named as an option type by the app (no disk cache here).
package com.bumptech.glide.load.engine;

public abstract class DiskCacheStrategy {
}
