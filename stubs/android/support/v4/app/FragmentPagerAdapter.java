// Stands in for the Support Library's android.support.v4.app.FragmentPagerAdapter: pages are
// fragments added into the ViewPager through the given FragmentManager; only the current one is
// shown, the others are hidden.
package android.support.v4.app;

import android.support.v4.view.PagerAdapter;
import android.util.SparseArray;
import android.view.ViewGroup;

public abstract class FragmentPagerAdapter extends PagerAdapter {
    private final FragmentManager fragmentManager;
    private final SparseArray<Fragment> pages = new SparseArray<>();
    private FragmentTransaction transaction;

    public FragmentPagerAdapter(FragmentManager fm) {
        fragmentManager = fm;
    }

    public abstract Fragment getItem(int position);

    private FragmentTransaction transaction() {
        if (transaction == null) {
            transaction = fragmentManager.beginTransaction();
        }
        return transaction;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Fragment fragment = getItem(position);
        // This stub always adds getItem's fragment untagged; the library first reattaches a
        // fragment it finds by tag.
        transaction().add(container.getId(), fragment);
        pages.put(position, fragment);
        return fragment;
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        for (int i = 0; i < pages.size(); i++) {
            Fragment fragment = pages.valueAt(i);
            if (fragment == object) {
                transaction().show(fragment);
            } else {
                transaction().hide(fragment);
            }
        }
    }

    @Override
    public void finishUpdate(ViewGroup container) {
        if (transaction != null) {
            transaction.commitNowAllowingStateLoss();
            transaction = null;
        }
    }
}
