package com.ixlelia.nb.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

/**
 * TextView whose left compound drawable is drawn centred together with the text.
 */
public class DrawableCenterTextView extends TextView {

    public DrawableCenterTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The text is laid out from the left edge; onDraw shifts drawable and text to the centre.
        setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Only the left drawable is measured; the top, right and bottom ones are ignored.
        Drawable left = getCompoundDrawables()[0];
        float bodyWidth = getPaint().measureText(getText().toString());
        if (left != null) {
            bodyWidth += left.getBounds().width() + getCompoundDrawablePadding();
        }
        // Example: width 300, padding 10 + 10 and a body of 200 give (280 - 200) / 2 = 40.
        float offset = (getWidth() - getPaddingLeft() - getPaddingRight() - bodyWidth) / 2;
        // When the body is wider than the space the offset is negative, and the content is left
        // unshifted.
        if (offset > 0) {
            canvas.translate(offset, 0);
        }
        super.onDraw(canvas);
    }
}
