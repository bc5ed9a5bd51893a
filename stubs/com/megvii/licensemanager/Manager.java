// Stand-in for the Megvii online licence manager (vendor SDK, not served here): it holds no key
// and the licence server is never reached, so the online licence is always refused.
package com.megvii.licensemanager;

import android.content.Context;

public class Manager {

    public Manager(Context context) {
    }

    /**
     * Asks the licence server for the scan licence; true when it is granted. Always false here.
     */
    public boolean takeLicenseFromNetwork() {
        return false;
    }
}
