// Stands in for the Support Library's android.support.v7.app.AppCompatActivity: the support
// action bar is the framework one, set from a framework Toolbar (needs a NoActionBar theme).
package android.support.v7.app;

import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.Toolbar;

public class AppCompatActivity extends FragmentActivity {

    public void setSupportActionBar(Toolbar toolbar) {
        setActionBar(toolbar);
    }

    public ActionBar getSupportActionBar() {
        // Never null in this stub, so with no action bar the wrapper's calls throw; the library
        // returns null.
        return new ActionBar(getActionBar());
    }
}
