// Stand-in for Glide 4's ModelLoaderFactory: turns a model into its data (e.g. a GlideUrl into a stream).
package com.bumptech.glide.load.model;

import java.io.IOException;

/**
 * Glide's factory builds a ModelLoader; open exists only here.
 */
public interface ModelLoaderFactory<T, Y> {

    Y open(T model) throws IOException;
}
