package com.ixlelia.nb.ui.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

import com.ixlelia.nb.R;
import com.ixlelia.nb.app.App;
import com.ixlelia.nb.base.BaseActivity;
import com.ixlelia.nb.ui.fragment.HomeFragment;
import com.ixlelia.nb.ui.fragment.MineFragment;
import com.ixlelia.nb.ui.fragment.order.OrderFragment;

/**
 * Launcher screen: the Home, Orders and Mine tabs, switched with show / hide.
 */
public class MainActivity extends BaseActivity implements View.OnClickListener {

    private final Fragment[] fragments = {new HomeFragment(), new OrderFragment(), new MineFragment()};
    private View[] tabs;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        App.mainActivity = this;
        tabs = new View[]{findViewById(R.id.tab_home), findViewById(R.id.tab_order), findViewById(R.id.tab_mine)};
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < fragments.length; i++) {
            tabs[i].setOnClickListener(this);
            transaction.add(R.id.main_container, fragments[i]);
        }
        transaction.commit();
        showTab(0);
    }

    @Override
    public void onClick(View v) {
        for (int i = 0; i < tabs.length; i++) {
            if (tabs[i] == v) {
                showTab(i);
            }
        }
    }

    private void showTab(int index) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < fragments.length; i++) {
            tabs[i].setSelected(i == index);
            if (i == index) {
                transaction.show(fragments[i]);
            } else {
                transaction.hide(fragments[i]);
            }
        }
        transaction.commit();
    }

    /**
     * Called by the settings screen after it has cleared the login data.
     */
    public void onLogout() {
        showTab(0);
    }
}
