/*
 * PopupParams gathers a popup's settings, and apply pushes them onto the PopupWindow in one pass:
 * content view, size, optional animation, transparent background, outside touch and focus.
 * mPopupView keeps the content view so the caller can find child views in it. setBackGroundLevel
 * changes the alpha of the whole activity window, and nothing here restores it.
 */
package com.calledex.agency.common.dialog;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.PopupWindow;

/**
 * Builds a CommonPopupWindow's content from its Builder's params (a layout or a view, its size,
 * animation and outside touch), and dims the activity behind it (setBackGroundLevel).
 */
class PopupController {
    private final Context context;
    private final PopupWindow popupWindow;
    View mPopupView;

    PopupController(Context context, PopupWindow popupWindow) {
        this.context = context;
        this.popupWindow = popupWindow;
    }

    /** Sets the alpha of the activity window behind the popup: 1.0f is undimmed. */
    void setBackGroundLevel(float level) {
        // Only an Activity has a window to dim; with any other context the call does nothing.
        if (context instanceof Activity) {
            Window window = ((Activity) context).getWindow();
            WindowManager.LayoutParams params = window.getAttributes();
            // Dims the entire activity window, e.g. 0.5f halves its opacity; it stays dimmed until
            // someone calls this again with 1.0f.
            params.alpha = level;
            window.setAttributes(params);
        }
    }

    private void setView(View view, int layoutResId) {
        // A supplied view takes precedence over layoutResId. Inflating with no parent drops the
        // root's layout_ sizes, so the width and height set in apply decide the size.
        mPopupView = view != null ? view : LayoutInflater.from(context).inflate(layoutResId, null);
        popupWindow.setContentView(mPopupView);
    }

    static class PopupParams {
        final Context context;
        View view;
        int layoutResId;
        /**
         * Unless the builder changes them, the popup wraps its content in both directions.
         */
        int width = ViewGroup.LayoutParams.WRAP_CONTENT;
        int height = ViewGroup.LayoutParams.WRAP_CONTENT;
        boolean showAnimation;
        int animationStyle;
        boolean outsideTouchable = true;

        PopupParams(Context context) {
            this.context = context;
        }

        void apply(PopupController controller) {
            controller.setView(view, layoutResId);
            controller.popupWindow.setWidth(width);
            controller.popupWindow.setHeight(height);
            // Without showAnimation, animationStyle is ignored and the window keeps its default
            // animation.
            if (showAnimation) {
                controller.popupWindow.setAnimationStyle(animationStyle);
            }
            controller.popupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
            controller.popupWindow.setOutsideTouchable(outsideTouchable);
            // Focusable, so while the popup is showing it receives key input such as the back key.
            controller.popupWindow.setFocusable(true);
        }
    }
}
