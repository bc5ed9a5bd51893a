/*
 * Hosts the order tabs: a ViewPager of two OrderListFragment pages linked to a TabLayout, with
 * titles from titles. Each page receives its position as the "type" argument. Page 0 is titled
 * "回收中" and page 1 "已关闭".
 */
package com.ixlelia.nb.ui.fragment.order;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.ixlelia.nb.R;
import com.ixlelia.nb.base.BaseFragment;
import com.ixlelia.nb.databinding.FragmentOrderBinding;

import java.util.ArrayList;

public class OrderFragment extends BaseFragment<FragmentOrderBinding> {
    /**
     * Index-aligned with titles; both must hold the same number of entries or getPageTitle goes
     * out of bounds.
     */
    private ArrayList<OrderListFragment> fragments = new ArrayList<>();
    private String[] titles = {"回收中", "已关闭"};

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_order;
    }

    @Override
    protected void initViews() {
        activity.applyStatusBarOffset(binding.tvTitle);
        setupTabs();
    }

    private void setupTabs() {
        fragments.add(new OrderListFragment());//回收中
        fragments.add(new OrderListFragment());//已关闭
        binding.viewPager.setAdapter(new OrderPagerAdapter(getChildFragmentManager()));
        // A limit equal to the page count keeps both pages alive, so switching tabs does not
        // recreate them.
        binding.viewPager.setOffscreenPageLimit(fragments.size());
        binding.tabLayout.setupWithViewPager(binding.viewPager);
    }

    private class OrderPagerAdapter extends FragmentPagerAdapter {
        public OrderPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            Bundle bundle = new Bundle();
            // The position doubles as the order type, so 0 requests in-progress orders and 1
            // closed ones. FragmentPagerAdapter calls getItem only when no fragment exists yet for
            // that position.
            bundle.putInt("type", position);
            fragments.get(position).setArguments(bundle);
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }
    }
}
