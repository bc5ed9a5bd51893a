// Stand-in for Glide 4's manager.Lifecycle: the RequestManager constructor's lifecycle argument.
package com.bumptech.glide.manager;

public interface Lifecycle {
}
