package com.ixlelia.nb.util;

import android.content.Context;
import android.util.TypedValue;

public class DensityUtils {

    public static int sp2px(Context context, int sp) {
        // The cast truncates: 15sp at scale 1.25 is 18.75, returned as 18.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp,
                context.getResources().getDisplayMetrics());
    }
}
