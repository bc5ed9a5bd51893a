package com.ixlelia.nb.base;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixlelia.nb.databinding.LayoutToolbarBinding;
import com.ixlelia.nb.util.TitleBarController;

/**
 * Base of every screen fragment: inflates getLayoutId() into {@link #binding}, builds the title
 * bar from provideToolbarBinding(), then calls initViews().
 */
public abstract class BaseFragment<T extends ViewDataBinding> extends Fragment {

    private static final int PERMISSION_REQUEST_CODE = 100;

    public T binding;
    public BaseActivity activity;
    protected TitleBarController toolbar;

    private PermissionCallback permissionCallback;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false);
        activity = (BaseActivity) getActivity();
        LayoutToolbarBinding toolbarBinding = provideToolbarBinding();
        if (toolbarBinding != null) {
            toolbar = new TitleBarController(activity, toolbarBinding);
        }
        initViews();
        return binding.getRoot();
    }

    protected abstract int getLayoutId();

    protected abstract void initViews();

    /**
     * The fragment's own toolbar, or null when it has none.
     */
    protected LayoutToolbarBinding provideToolbarBinding() {
        return null;
    }

    /**
     * Lazy-load hook for a page shown inside a pager; no pager page overrides it.
     */
    protected void onLazyLoad() {
    }

    /**
     * @return true when the fragment has handled the back press itself
     */
    public boolean onBackPressed() {
        return false;
    }

    public void openActivity(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(activity, cls);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    protected void checkAndRequestPermissions(String[] permissions, PermissionCallback callback) {
        for (String permission : permissions) {
            if (activity.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                permissionCallback = callback;
                requestPermissions(permissions, PERMISSION_REQUEST_CODE);
                return;
            }
        }
        callback.onGranted();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        boolean granted = grantResults.length > 0;
        for (int result : grantResults) {
            granted &= result == PackageManager.PERMISSION_GRANTED;
        }
        if (granted) {
            permissionCallback.onGranted();
        } else {
            permissionCallback.onDenied();
        }
    }

    public interface PermissionCallback {
        void onGranted();

        void onDenied();
    }
}
