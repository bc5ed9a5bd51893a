package com.ixlelia.nb;

import static org.junit.Assert.assertTrue;

import com.ixlelia.nb.app.App;
import com.ixlelia.nb.ui.activity.MainActivity;

import org.junit.Test;

import java.util.Collections;

public class StartTest extends AppTestBase {

    @Test
    public void mainScreenShowsHomeFromTheBackEndAndOpensTheOtherTabs() {
        MainActivity main = startMain();
        // The app is expected to keep the running MainActivity in App.mainActivity.
        assertTrue(App.mainActivity == main);
        // toString() joins every text, so a match may be part of one text, found once the home
        // data has loaded.
        await(() -> visibleTexts(root(main)).toString().contains("iPhone"));
        assertTrue(visibleTexts(root(main)).contains("立即回收"));

        main.findViewById(R.id.tab_order).performClick();
        await(() -> visibleTexts(root(main)).contains("回收中"));
        main.findViewById(R.id.tab_mine).performClick();
        // The Mine screen's own title bar and its tab both read "我的".
        await(() -> Collections.frequency(visibleTexts(root(main)), "我的") == 2);
    }
}
