package com.ixlelia.nb.widgets;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;

import com.bumptech.glide.Glide;

public final class ImageRequestBuilder {

    @NonNull
    public static WidgetRequestManager managerOf(@NonNull Context context) {
        return (WidgetRequestManager) Glide.with(context);
    }

    @NonNull
    public static WidgetRequestManager managerOf(@NonNull Fragment fragment) {
        return (WidgetRequestManager) Glide.with(fragment);
    }

}
