/*
 * Collects menu items and a listener, then builds the whole bottom menu in code each time show is
 * called. addItems appends while setItems replaces, and setOnActionClickListener is just another
 * name for setOnItemClickListener. Rows are made from items at show time, so changing the list
 * afterwards only affects the next show.
 */
package com.calledex.agency.common.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * A menu that rises from the bottom of the screen: one row per action (icon, title, description)
 * and a cancel row. Tapping a row closes the menu and hands its item to the listener.
 */
public class ActionPopup {
    private final Context context;
    /**
     * List order is the row order from top to bottom; duplicates are kept, and each gets its own
     * row.
     */
    private final List<ActionItem> items = new ArrayList<>();
    private OnActionItemClickListener listener;

    public ActionPopup(Context context) {
        this.context = context;
    }

    /**
     * Appends after any items already added; calling it with no arguments adds nothing.
     */
    public ActionPopup addItems(ActionItem... actionItems) {
        items.addAll(Arrays.asList(actionItems));
        return this;
    }

    /**
     * Copies the caller's items in, so later edits to that list do not change this menu.
     */
    public ActionPopup setItems(List<ActionItem> actionItems) {
        items.clear();
        items.addAll(actionItems);
        return this;
    }

    public ActionPopup setOnItemClickListener(OnActionItemClickListener listener) {
        this.listener = listener;
        return this;
    }

    public ActionPopup setOnActionClickListener(OnActionItemClickListener listener) {
        return setOnItemClickListener(listener);
    }

    public void show() {
        // A new Dialog per call, so calling show twice opens two menus.
        Dialog dialog = new Dialog(context);
        // Converts dp to pixels: at density 2.0 the padding is 32 px and each icon is 80 by 80 px.
        float density = context.getResources().getDisplayMetrics().density;
        int padding = (int) (16 * density);
        LinearLayout list = new LinearLayout(context);
        list.setOrientation(LinearLayout.VERTICAL);
        list.setBackgroundColor(Color.WHITE);
        for (ActionItem item : items) {
            LinearLayout row = new LinearLayout(context);
            row.setGravity(Gravity.CENTER_VERTICAL);
            row.setPadding(padding, padding, padding, padding);
            ImageView icon = new ImageView(context);
            icon.setImageResource(item.icon);
            row.addView(icon, new LinearLayout.LayoutParams((int) (40 * density), (int) (40 * density)));
            LinearLayout texts = new LinearLayout(context);
            texts.setOrientation(LinearLayout.VERTICAL);
            texts.setPadding(padding, 0, 0, 0);
            TextView title = new TextView(context);
            title.setText(item.title);
            title.setTextColor(Color.BLACK);
            title.setTextSize(16);
            TextView desc = new TextView(context);
            desc.setText(item.desc);
            desc.setTextColor(Color.DKGRAY);
            texts.addView(title);
            texts.addView(desc);
            row.addView(texts);
            // Each row captures its own item. The dialog closes before the listener runs, so the
            // listener can open another screen without this menu on top. The listener is read at
            // tap time, so one set after show still hears the tap.
            row.setOnClickListener(v -> {
                dialog.dismiss();
                if (listener != null) {
                    listener.onItemClick(item);
                }
            });
            list.addView(row, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        // The cancel row only closes the menu and never calls the listener. Closing by back or an
        // outside touch reports nothing either.
        TextView cancel = new TextView(context);
        cancel.setText("取消");
        cancel.setTextColor(Color.BLACK);
        cancel.setGravity(Gravity.CENTER);
        cancel.setPadding(padding, padding, padding, padding);
        cancel.setOnClickListener(v -> dialog.dismiss());
        list.addView(cancel, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        dialog.setContentView(list);
        Window window = dialog.getWindow();
        // getWindow can be null; the bottom gravity and full width are set after the content so
        // they shape the shown window.
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        dialog.show();
    }

    /**
     * One action of the menu; type tells the listener which one was chosen.
     */
    public static class ActionItem {
        public final int icon;
        public final String title;
        /**
         * The listener tells actions apart by this value; nothing checks that it is unique.
         */
        public final int type;
        public final String desc;

        public ActionItem(int icon, String title, int type, String desc) {
            this.icon = icon;
            this.title = title;
            this.type = type;
            this.desc = desc;
        }
    }

    public interface OnActionItemClickListener {
        void onItemClick(ActionItem item);
    }
}
