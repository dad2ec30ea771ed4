/*
 * PopupWindow built through a Builder that records settings in PopupController.PopupParams. create
 * makes the window and its controller, applies the params, hands the content view to a
 * ViewInterface when one is present, then measures the view so the overridden getWidth and
 * getHeight report its measured size.
 */
package com.calledex.agency.common.dialog;

import app.common.SystemInfoUtils;

import android.content.Context;
import android.view.View;
import android.widget.PopupWindow;

public class CommonPopupWindow extends PopupWindow {

    final PopupController controller;

    @Override
    public void dismiss() {
        super.dismiss();
        // Runs after every dismiss to put the controller's background level back to 1.0f.
        controller.setBackGroundLevel(1.0f);
    }

    @Override
    public int getHeight() {
        // Measured height, valid once create has called measureView; it is not the height passed
        // to setWidthAndHeight.
        return controller.mPopupView.getMeasuredHeight();
    }

    @Override
    public int getWidth() {
        return controller.mPopupView.getMeasuredWidth();
    }

    private CommonPopupWindow(Context context) {
        controller = new PopupController(context, this);
    }

    public interface ViewInterface {
        void getChildView(View view, int layoutResId);
    }

    public static class Builder {
        private final PopupController.PopupParams params;
        private ViewInterface listener;

        public Builder(Context context) {
            params = new PopupController.PopupParams(context);
        }

        public CommonPopupWindow create() {
            final CommonPopupWindow popupWindow = new CommonPopupWindow(params.context);
            params.apply(popupWindow.controller);
            if (listener != null) {
                // Skipped while layoutResId is still 0, that is, when setView was never called.
                if (params.layoutResId != 0) listener.getChildView(popupWindow.controller.mPopupView, params.layoutResId);
            }
            SystemInfoUtils.measureView(popupWindow.controller.mPopupView);
            return popupWindow;
        }

        public Builder setView(int layoutResId) {
            params.view = null;
            params.layoutResId = layoutResId;
            return this;
        }

        public Builder setWidthAndHeight(int width, int height) {
            params.width = width;
            params.height = height;
            return this;
        }

        public Builder setAnimationStyle(int animationStyle) {
            // Also switches showAnimation on, so setting a style is what enables animation.
            params.showAnimation = true;
            params.animationStyle = animationStyle;
            return this;
        }

        public Builder setOutsideTouchable(boolean touchable) {
            params.outsideTouchable = touchable;
            return this;
        }
    }

}
