// Stand-in for Glide 4's Glide: the shared loader state (registry, worker threads, main-thread
// handler) and with(...), which gives the app's generated-API request manager, GlideRequests.
package com.bumptech.glide;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.widget.ImageView;

import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.ixlelia.nb.widgets.OkHttpGlideModule;
import com.ixlelia.nb.widgets.GlideRequests;

import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class Glide {
    private static final Lifecycle LIFECYCLE = new Lifecycle() {
    };
    private static final RequestManagerTreeNode TREE_NODE = new RequestManagerTreeNode() {
    };
    private static Glide glide;

    final Registry registry = new Registry();
    final Handler mainHandler = new Handler(Looper.getMainLooper());
    final ExecutorService executor = Executors.newFixedThreadPool(4, runnable -> {
        Thread thread = new Thread(runnable, "glide-source");
        thread.setDaemon(true);
        return thread;
    });
    /** The latest load of each view (main thread only); results of older loads are dropped. */
    final Map<ImageView, Object> targets = new WeakHashMap<>();

    private Glide() {
    }

    private static synchronized Glide get(Context context) {
        if (glide == null) {
            Glide created = new Glide();
            new OkHttpGlideModule().registerComponents(context.getApplicationContext(), created, created.registry);
            glide = created;
        }
        return glide;
    }

    /**
     * Gives a new GlideRequests on one fixed no-op lifecycle, unlike Glide, which ties requests to
     * the activity's or fragment's lifecycle.
     */
    public static RequestManager with(Context context) {
        return new GlideRequests(get(context), LIFECYCLE, TREE_NODE, context);
    }

    public static RequestManager with(Fragment fragment) {
        if (fragment.getActivity() == null) {
            throw new NullPointerException("You cannot start a load on a fragment before it is attached");
        }
        return with(fragment.getActivity());
    }
}
