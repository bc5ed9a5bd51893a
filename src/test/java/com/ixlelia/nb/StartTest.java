package com.ixlelia.nb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.ixlelia.nb.app.App;
import com.ixlelia.nb.ui.activity.MainActivity;
import com.ixlelia.nb.ui.fragment.HomeFragment;

import org.junit.Test;

import java.util.List;

public class StartTest extends AppTestBase {

    @Test
    public void mainScreenShowsHomeFromTheBackEndAndOpensTheOtherTabs() {
        MainActivity main = startMain();
        assertTrue(App.mainActivity == main);
        await(() -> visibleTexts(main.getWindow().getDecorView()).toString().contains("iPhone"));
        List<String> texts = visibleTexts(main.getWindow().getDecorView());
        System.out.println(texts);

        main.findViewById(R.id.tab_order).performClick();
        await(() -> visibleTexts(main.getWindow().getDecorView()).contains("回收中"));
        main.findViewById(R.id.tab_mine).performClick();
        await(() -> visibleTexts(main.getWindow().getDecorView()).contains("我的"));
    }
}
