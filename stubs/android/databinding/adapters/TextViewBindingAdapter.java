// Stand-in for the Data Binding library's android.databinding.adapters.TextViewBindingAdapter.
package android.databinding.adapters;

import android.text.TextUtils;
import android.widget.TextView;

public class TextViewBindingAdapter {

    /** Sets the text only when it differs from what the view shows (null counts as empty). */
    public static void setText(TextView view, CharSequence text) {
        CharSequence old = view.getText();
        CharSequence now = text == null ? "" : text;
        if (TextUtils.equals(now, old == null ? "" : old)) {
            return;
        }
        view.setText(text);
    }
}
