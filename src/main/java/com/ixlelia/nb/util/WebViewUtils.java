package com.ixlelia.nb.util;

import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

public class WebViewUtils {

    /**
     * Turns on JavaScript and DOM storage, which the app's pages need.
     */
    public static void setupWebView(WebView webView) {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
    }

    /**
     * Disables the view and shows the seconds left, once a second; at the end the original text
     * comes back and the view is enabled again.
     */
    public static void startCountdown(TextView textView, int secs) {
        textView.setEnabled(false);
        // Posting defers the first tick to the view's message queue. The original text is captured
        // before it is replaced.
        textView.post(new CountdownTick(textView, textView.getText(), secs));
    }

    private static final class CountdownTick implements Runnable {
        final TextView textView;
        final CharSequence originalText;
        int secondsLeft;

        CountdownTick(TextView textView, CharSequence originalText, int secondsLeft) {
            this.textView = textView;
            this.originalText = originalText;
            this.secondsLeft = secondsLeft;
        }

        @Override
        public void run() {
            // secs 3 shows 3s, 2s, 1s a second apart, then the original text. A value of 0 or less
            // restores it at once.
            if (secondsLeft > 0) {
                textView.setText(secondsLeft + "s");
                secondsLeft--;
                textView.postDelayed(this, 1000);
            } else {
                textView.setText(originalText);
                textView.setEnabled(true);
            }
        }
    }
}
