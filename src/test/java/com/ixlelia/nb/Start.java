package com.ixlelia.nb;

import android.view.View;

import com.ixlelia.nb.ui.activity.MainActivity;

import org.junit.Test;

/** The README's start: App and MainActivity against the back-end stand-in; prints the main screen. */
public class Start extends AppTestBase {

    @Test
    public void start() {
        MainActivity main = startMain();
        View screen = main.getWindow().getDecorView();
        View banner = main.findViewById(R.id.banner);
        // One banner child is not an image, so more than one child means the images arrived. The
        // printed count leaves that child out.
        await(() -> ((android.view.ViewGroup) banner).getChildCount() > 1);
        System.out.println("Main screen (" + main.getClass().getSimpleName() + ", Home tab):");
        System.out.println("  banner images: " + (((android.view.ViewGroup) banner).getChildCount() - 1));
        for (String text : visibleTexts(screen)) {
            System.out.println("  " + text);
        }
    }
}
