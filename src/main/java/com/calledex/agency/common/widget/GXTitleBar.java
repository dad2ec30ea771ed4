package com.calledex.agency.common.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.calledex.agency.common.R;

/**
 * The screens' title bar: a back button that leaves the screen, the title, a right-hand area (a
 * text and an image, or a view set by the screen), an app bar with a close button that is hidden
 * until a screen shows it, and a divider at the bottom. The light style shows the texts in white
 * for a dark or transparent background.
 */
public class GXTitleBar extends FrameLayout {
    private TextView backView;
    private TextView titleView;
    private ViewGroup rightView;
    private TextView rightTextView;
    private ImageView rightImageView;
    private View appBarView;
    private TextView appBarClose;
    private View dividerView;
    private int bgRes = R.color.title_bar;
    private boolean lightStyle;

    public GXTitleBar(Context context) {
        super(context);
        init();
    }

    public GXTitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public void init() {
        if (titleView == null) {
            LayoutInflater.from(getContext()).inflate(R.layout.widget_title_bar, this, true);
            backView = findViewById(R.id.tv_title_back);
            titleView = findViewById(R.id.tv_title_text);
            rightView = findViewById(R.id.ll_title_right);
            rightTextView = findViewById(R.id.tv_title_right);
            rightImageView = findViewById(R.id.iv_title_right);
            appBarView = findViewById(R.id.ll_title_app_bar);
            appBarClose = findViewById(R.id.tv_title_app_bar_close);
            dividerView = findViewById(R.id.v_title_divider);
        }
        backView.setOnClickListener(v -> {
            if (getContext() instanceof Activity) {
                ((Activity) getContext()).onBackPressed();
            }
        });
        refresh();
    }

    /**
     * Applies the background and the text style set so far.
     */
    public void refresh() {
        setBackgroundResource(bgRes);
        int textColor = lightStyle ? Color.WHITE : ContextCompat.getColor(getContext(), R.color.title_bar_text);
        backView.setTextColor(textColor);
        titleView.setTextColor(textColor);
        rightTextView.setTextColor(textColor);
        appBarClose.setTextColor(textColor);
    }

    public void setTitleText(String title) {
        titleView.setText(title);
    }

    public void setTitleText(int titleRes) {
        titleView.setText(titleRes);
    }

    public void setBgColor(int res) {
        bgRes = res;
        refresh();
    }

    public void applyStyle() {
        lightStyle = true;
        refresh();
    }

    public void applyTransparentStyle() {
        bgRes = android.R.color.transparent;
        applyStyle();
    }

    public void hideDivider() {
        dividerView.setVisibility(GONE);
    }

    public void showBack() {
        backView.setVisibility(VISIBLE);
    }

    public void hideBack() {
        backView.setVisibility(GONE);
    }

    public void hideBackButton() {
        hideBack();
    }

    public View getRightView() {
        return rightView;
    }

    public TextView getRightTextView() {
        return rightTextView;
    }

    public ImageView getRightImageView() {
        return rightImageView;
    }

    /**
     * Puts view in the right-hand area in place of its text and image.
     */
    public void setRightView(View view) {
        rightView.removeAllViews();
        rightView.addView(view);
    }

    public void setRightViewClick(OnClickListener listener) {
        rightView.setOnClickListener(listener);
    }

    public View getAppBarView() {
        return appBarView;
    }

    public View getAppBarClose() {
        return appBarClose;
    }
}
