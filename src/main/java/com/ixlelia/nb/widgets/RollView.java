/*
 * Draws a one-line text ticker that cycles through a list of strings. onDraw paints the current
 * line at the vertical center and the following line below it, both shifted up by scrollOffset,
 * and wraps from the last line back to the first. setLines resets to the first line and calls
 * play, which starts a RollThread on this view; stop() and detaching from the window set the
 * shared stopped flag.
 */
package com.ixlelia.nb.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;

import com.ixlelia.nb.R;
import com.ixlelia.nb.util.DensityUtils;

import java.util.List;

/**
 * 滚动 View
 */
public class RollView extends View {

    private int lineNumber = 1;
    /**
     * 文字是否水平居中
     */
    private boolean centered;
    private Paint paint;
    List<String> lines;
    private float textX;
    /**
     * Distance the text must scroll for the next line to reach the current baseline; recomputed on
     * every draw.
     */
    float textY;
    private int viewHeight;
    private int viewWidth;
    private Context mContext;

    public RollView(Context context) {
        this(context, null);
    }

    public RollView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        this.mContext = context;
        init();
    }

    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

    }

    public void setLines(List<String> lines){
        // Null or empty lists are ignored and the previous lines keep showing.
        if (lines != null && lines.size() > 0){
            this.lines = lines;
            position = 0;
            play();
        }
    }

    private void init() {
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // 控制文字的大小和颜色
        paint.setTextSize(DensityUtils.sp2px(mContext, 11));
        paint.setColor(ContextCompat.getColor(mContext, R.color.gray_text));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (lines == null || lines.size() <= 0) {
            return;
        }

        // 画当前的字
        if (centered) {
            // Centered text starts at half the spare width: a 300 px view and 120 px of text give
            // x = 90.
            float fontWidth = paint.measureText(lines.get(position));
            textX = (viewWidth - fontWidth) / 2;
        } else {
            textX = 0;
        }
        int baseline = centerTextY(paint);
        canvas.drawText(lines.get(position), textX, baseline - scrollOffset,
                paint);
        float fontHeight = paint.getFontMetrics().bottom - paint
                .getFontMetrics().top;
        // When scrollOffset equals this value, the next line is drawn exactly on the current
        // baseline.
        textY = fontHeight + viewHeight - baseline;

        // 画下一个字
        int nextPosition = position < lines.size() - 1 ? position + 1 : 0;
        if (centered) {
            float fontWidth = paint.measureText(lines.get(nextPosition));
            textX = (viewWidth - fontWidth) / 2;
        } else {
            textX = 0;
        }
        canvas.drawText(lines.get(nextPosition), textX, fontHeight + viewHeight
                - scrollOffset, paint);

    }

    int position = 0;
    float scrollOffset = 0;
    long interval = 5000;
    private Thread thread;
    boolean stopped = false;

    public void play() {

        if (lines == null || lines.size() == 0) {
            return;
        }

        if (stopped) {
            stopped = false;
        }

        // A new thread starts only when none is running, so repeated play() calls do not start
        // extra threads.
        if (thread == null || !thread.isAlive()) {
            thread = new RollThread(this);
            thread.start();
        }
    }

    protected void onLayout(boolean changed, int left, int top, int right,
                            int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Size is cached here for onDraw; before the first layout both values are 0.
        viewHeight = getHeight();
        viewWidth = getWidth();
    }

    // 计算文字垂直居中时的基线
    public int centerTextY(Paint paint) {
        // Example: height 40, ascent -10, descent 3 gives 20 - 3 + 6 = 23, with integer division
        // dropping the half.
        Paint.FontMetricsInt fontMetrics = paint.getFontMetricsInt();
        // 计算文字的y轴坐标
        return getHeight() / 2 - fontMetrics.descent
                + (fontMetrics.descent - fontMetrics.ascent) / 2;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Detaching only raises the flag; play() clears it again on its next call.
        stopped = true;
    }

    public void stop() {
        this.stopped = true;
    }
}
