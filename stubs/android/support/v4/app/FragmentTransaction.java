// Stands in for the Support Library's android.support.v4.app.FragmentTransaction, wrapping the
// framework's android.app.FragmentTransaction (which gets each support Fragment's Host).
package android.support.v4.app;

public class FragmentTransaction {
    private final android.app.FragmentTransaction t;

    FragmentTransaction(android.app.FragmentTransaction t) {
        this.t = t;
    }

    public FragmentTransaction add(Fragment fragment, String tag) {
        t.add(fragment.host, tag);
        return this;
    }

    public FragmentTransaction add(int containerViewId, Fragment fragment) {
        t.add(containerViewId, fragment.host);
        return this;
    }

    public FragmentTransaction remove(Fragment fragment) {
        t.remove(fragment.host);
        return this;
    }

    public FragmentTransaction show(Fragment fragment) {
        t.show(fragment.host);
        return this;
    }

    public FragmentTransaction hide(Fragment fragment) {
        t.hide(fragment.host);
        return this;
    }

    public int commit() {
        return t.commit();
    }

    public int commitAllowingStateLoss() {
        return t.commitAllowingStateLoss();
    }

    public void commitNowAllowingStateLoss() {
        t.commitNowAllowingStateLoss();
    }
}
