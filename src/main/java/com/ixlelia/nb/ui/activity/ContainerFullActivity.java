package com.ixlelia.nb.ui.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.ixlelia.nb.R;
import com.ixlelia.nb.base.BaseActivity;
import com.ixlelia.nb.base.BaseFragment;

/**
 * Like ContainerActivity, without the title bar: the pages bring their own or have none.
 */
public class ContainerFullActivity extends BaseActivity {

    private BaseFragment fragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DataBindingUtil.setContentView(this, R.layout.activity_container_full);
        fragment = ContainerActivity.showPage(this);
    }

    @Override
    public void onBackPressed() {
        if (!fragment.onBackPressed()) {
            super.onBackPressed();
        }
    }
}
