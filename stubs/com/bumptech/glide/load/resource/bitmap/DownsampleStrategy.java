// Stand-in for Glide 4's DownsampleStrategy: only named as an option type by the app.
package com.bumptech.glide.load.resource.bitmap;

public abstract class DownsampleStrategy {
}
