/*
 * Builds and shows a bottom-anchored sheet of tappable text rows with a cancel row. A caller
 * constructs it with a Context, calls build() to inflate the layout and create the Dialog,
 * optionally calls setCancelable(), adds rows with addItem(), then calls show(), which turns the
 * stored SheetItem list into TextViews just before displaying. build() must come before
 * setCancelable() and show(), because the Dialog and content views only exist after it. Row taps
 * go through ItemClickListener and the cancel row through CancelClickListener, and both close the
 * shared dialog field.
 */
package com.ixlelia.nb.widgets;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.ixlelia.nb.R;

import java.util.ArrayList;
import java.util.List;

/**
 * ActionSheet弹出框
 */
public class ActionSheetDialog {

    private Context context;
    /**
     * Package-visible so CancelClickListener and ItemClickListener can dismiss it; null until
     * build() runs.
     */
    Dialog dialog;

    private TextView txt_title, txt_cancel;
    private LinearLayout lLayout_content;
    private ScrollView sLayout_content;
    private List<SheetItem> sheetItemList;
    private Display display;

    private boolean showTitle = false;

    public ActionSheetDialog(Context context) {
        this.context = context;
        WindowManager wm = (WindowManager)
                context.getSystemService(Context.WINDOW_SERVICE);
        // The default display's size is read later for the sheet's minimum width and for capping
        // tall lists.
        display = wm.getDefaultDisplay();
    }

    public ActionSheetDialog build() {

        View view = LayoutInflater.from(context).inflate(
                R.layout.view_actionsheet, null);
        // Forces the sheet to be at least as wide as the display.
        view.setMinimumWidth(display.getWidth());

        sLayout_content = view.findViewById(R.id.sLayout_content);
        lLayout_content = view.findViewById(R.id.lLayout_content);
        txt_title = view.findViewById(R.id.txt_title);
        txt_cancel = view.findViewById(R.id.txt_cancel);
        txt_cancel.setOnClickListener(new CancelClickListener(this));

        dialog = new Dialog(context, R.style.ActionSheetDialogStyle);
        dialog.setContentView(view);
        Window dialogWindow = dialog.getWindow();
        // Bottom-left gravity with zero x and y offsets pins the sheet to the bottom edge of the
        // screen.
        dialogWindow.setGravity(Gravity.BOTTOM | Gravity.LEFT);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.x = 0;
        lp.y = 0;
        dialogWindow.setAttributes(lp);


        return this;
    }

    public ActionSheetDialog setCancelable(boolean cancel) {
        dialog.setCancelable(cancel);
        return this;
    }

    /**
     * Rows are only queued here; no view exists until show() builds them, so items added after
     * show() appear only on the next show().
     */
    public ActionSheetDialog addItem(String strItem, SheetItemColor color, OnItemClickListener listener) {
        if (sheetItemList == null) {
            sheetItemList = new ArrayList<SheetItem>();
        }
        sheetItemList.add(new SheetItem(strItem, color, listener));
        return this;
    }

    public void show() {
        setSheetItems();
        dialog.show();
    }


    /**
     * Rebuilds the row views from sheetItemList; with no items added it leaves the content
     * untouched.
     */
    private void setSheetItems() {
        if (sheetItemList == null || sheetItemList.size() <= 0) {
            return;
        }

        int size = sheetItemList.size();
        // Clearing first keeps repeated show() calls from stacking duplicate rows.
        lLayout_content.removeAllViews();

        // 添加条目过多的时候控制高度
        if (size >= 7) {
            // With seven or more rows the scroll area is fixed to half the display height, e.g.
            // 1920 px tall gives 960 px, so the list scrolls instead of growing.
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) sLayout_content
                    .getLayoutParams();
            params.height = display.getHeight() / 2;
            sLayout_content.setLayoutParams(params);
        }

        // 循环添加条目
        for (int i = 1; i <= size; i++) {
            // The index is 1-based: the first added item reports position 1 to its listener.
            final int index = i;
            final SheetItem item = sheetItemList.get(i - 1);
            String strItem = item.name;
            SheetItemColor color = item.color;
            final OnItemClickListener listener = item.listener;

            TextView textView = new TextView(context);
            textView.setText(strItem);
            textView.setTextSize(18);
            textView.setGravity(Gravity.CENTER);

            textView.setBackgroundResource(R.drawable.press_style);
            // Items added with a null color fall back to the red hex value.
            if (color == null)
                textView.setTextColor(Color.parseColor(SheetItemColor.Red
                        .getName()));
            else
                textView.setTextColor(Color.parseColor(color.getName()));
            // 高度
            float scale = context.getResources().getDisplayMetrics().density;
            // 45 dp converted to pixels with rounding; at density 2.0 this is 90.5, truncated to
            // 90 px.
            int height = (int) (45 * scale + 0.5f);
            textView.setLayoutParams(new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, height));

            textView.setOnClickListener(new ItemClickListener(this, listener, index));

            lLayout_content.addView(textView);
        }
    }

    public void dismiss() {
        // Does nothing when build() was never called or the dialog is not showing.
        if (dialog == null || !dialog.isShowing()) {
            return;
        }
        dialog.dismiss();
    }


    public enum SheetItemColor {
        /**
         * Each constant carries a hex color string that setSheetItems passes to Color.parseColor.
         */
        Blue("#6BA7FF"), Red("#ff5145");

        private String name;

        private SheetItemColor(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }

        /**
         * Enum constants are shared, so this changes the color for every later row using that
         * constant.
         */
        public void setName(String name) {
            this.name = name;
        }
    }

    /** 点击某个选项之后的响应 */
    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    /**
     * Non-static inner class, so each instance is tied to the sheet that created it in addItem().
     */
    public class SheetItem {
        String name;
        OnItemClickListener listener;
        SheetItemColor color;

        public SheetItem(String name, SheetItemColor color,
                         OnItemClickListener listener) {
            this.name = name;
            this.color = color;
            this.listener = listener;
        }
    }


}
