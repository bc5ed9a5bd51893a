/*
 * Sets up an activity's toolbar from a data-binding layout and styles its back button, title and
 * close button. The constructor makes the toolbar the support action bar and hides its built-in
 * title. Every title setter routes into setupLeftButton, which picks the icon and colors from
 * whiteStyle. The default handlers, BackClickListener and CloseClickListener, read the
 * package-visible activity field and finish it.
 */
package com.ixlelia.nb.util;

import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.ixlelia.nb.R;
import com.ixlelia.nb.databinding.LayoutToolbarBinding;

public class TitleBarController {

    private LayoutToolbarBinding binding;
    /**
     * Package-private so that BackClickListener and CloseClickListener can finish it.
     */
    AppCompatActivity activity;

    /**
     * True gives a white arrow and white text on a transparent bar. False gives a dark arrow and
     * black_4 text on the white bordered background. It is read only when the arrow is shown.
     */
    private boolean whiteStyle;

    /**
     * 初始化
     *
     * @param activity
     * @param layoutToolbarBinding
     */
    public TitleBarController(AppCompatActivity activity, LayoutToolbarBinding layoutToolbarBinding) {
        this(activity, layoutToolbarBinding, false);
    }

    public TitleBarController(AppCompatActivity activity, LayoutToolbarBinding layoutToolbarBinding, boolean whiteStyle) {
        // A null binding leaves both fields null. The other methods must then not be called,
        // because they dereference binding and activity.
        if (layoutToolbarBinding == null) {
            return;
        }
        this.activity = activity;
        this.binding = layoutToolbarBinding;
        this.whiteStyle = whiteStyle;
        // Hands the toolbar to AppCompat; the built-in title is switched off next so that only
        // tvTitle shows text.
        activity.setSupportActionBar(this.binding.toolbar);
        //去除默认title
        activity.getSupportActionBar().setDisplayShowTitleEnabled(false);
    }

    /**
     * 设置标题及样式
     *
     * @param title
     */
    public void setTitleWithStyle(String title, boolean whiteStyle) {
        // Stores the style first because setupLeftButton reads it.
        this.whiteStyle = whiteStyle;
        setupLeftButton(true, null, title);
    }

    /**
     * 设置标题、是否显示返回键及样式
     *
     * @param title
     */
    public void setTitleWithBackOption(String title, boolean showLeftBack, boolean whiteStyle) {
        // Stores the style first; with showLeftBack false, the style is kept but not applied yet.
        this.whiteStyle = whiteStyle;
        setupLeftButton(showLeftBack, null, title);
    }

    /**
     * 只有标题
     *
     * @param title
     */
    public void setTitle(String title) {
        // Keeps the current whiteStyle and shows the arrow with the default finish handler.
        setupLeftButton(true, null, title);
    }

    /**
     * 左边的按钮触发事件
     *
     * @param title
     */
    public void setTitleWithListener(String title, View.OnClickListener listener) {
        setupLeftButton(true, listener, title);
    }

    public void setupLeftButton(boolean showLeftBack, View.OnClickListener listener, String title) {
        // The title is set in every case. Colors and background change only when the arrow is
        // shown, so hiding it keeps the earlier styling.
        binding.tvTitle.setText(title);
        Drawable leftDrawable;
        if (showLeftBack) {
            //显示返回箭头
            if (whiteStyle) {
                leftDrawable = ContextCompat.getDrawable(activity, R.mipmap.ic_arrow_left_white);
                binding.toolbar.setBackgroundColor(ContextCompat.getColor(activity, R.color.transparent));
                binding.tvTitle.setTextColor(ContextCompat.getColor(activity, R.color.white));
                binding.tvRight.setTextColor(ContextCompat.getColor(activity, R.color.white));
            } else {
                leftDrawable = ContextCompat.getDrawable(activity, R.mipmap.ic_arrow_left);
                binding.toolbar.setBackgroundResource(R.drawable.layer_bg_white_bb_grey);
                binding.tvTitle.setTextColor(ContextCompat.getColor(activity, R.color.black_4));
                binding.tvRight.setTextColor(ContextCompat.getColor(activity, R.color.black_4));
            }
            // Compound drawables draw only with bounds set, so the drawable's minimum size is
            // used.
            leftDrawable.setBounds(0, 0, leftDrawable.getMinimumWidth(), leftDrawable.getMinimumHeight());
            binding.tvLeft.setCompoundDrawables(leftDrawable, null, null, null);
            // With a null listener, BackClickListener is installed, which finishes the activity.
            if (listener != null) {
                binding.tvLeft.setOnClickListener(listener);
            } else {
                //使用默认
                binding.tvLeft.setOnClickListener(new BackClickListener(this));
            }
        } else {
            // A later call with showLeftBack true sets a listener again, and setOnClickListener
            // makes the view clickable once more.
            binding.tvLeft.setCompoundDrawables(null, null, null, null);
            binding.tvLeft.setClickable(false);
        }
    }

    public void showDefaultLeftClose() {
        showLeftClose(null);
    }

    /**
     * The close text is always black_4, whatever whiteStyle is. With a null listener,
     * CloseClickListener finishes the activity.
     */
    public void showLeftClose(View.OnClickListener listener) {
        binding.tvClose.setVisibility(View.VISIBLE);
        binding.tvClose.setTextColor(ContextCompat.getColor(activity, R.color.black_4));
        binding.tvClose.setText("关闭");
        if (listener != null) {
            binding.tvClose.setOnClickListener(listener);
        } else {
            binding.tvClose.setOnClickListener(new CloseClickListener(this));
        }
    }

}
