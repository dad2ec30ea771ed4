/*
 * A bottom-navigation tab that pairs an icon with a title and picks both from its view tag, "0"
 * through "3". Construction inflates the layout and sets the unselected icon and the label.
 * setSelected then swaps the icon for the selected or unselected image and restyles the title.
 */
package com.calledex.agency.main.widget;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.calledex.agency.main.R;

public class MainTabView extends FrameLayout {
    public MainTabView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MainTabView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // initView runs after super, so getTag() already holds the android:tag value from XML; the
        // tag must be set, since its toString() is called.
        initView(context);
    }

    private ImageView icon;
    private TextView title;

    protected void initView(Context context) {
        // Passing null as the parent inflates the layout detached, and addView then attaches it as
        // this frame's child.
        addView(View.inflate(context, R.layout.main_tab_view, null));
        icon = findViewById(R.id.tab_image);
        title = findViewById(R.id.tab_text);
        // A tag outside "0" to "3" leaves the icon and text at whatever the inflated layout
        // defines.
        switch (getTag().toString()) {
            case "0":
                icon.setImageResource(R.mipmap.main_icon_unselected_home);
                title.setText("首页");
                break;
            case "1":
                icon.setImageResource(R.mipmap.main_icon_unselected_org);
                title.setText("我的单位");
                break;
            case "2":
                icon.setImageResource(R.mipmap.main_icon_unselected_platform);
                title.setText("互连平台");
                break;
            case "3":
                icon.setImageResource(R.mipmap.main_icon_unselected_my);
                title.setText("我的");
                break;
            default:
        }
    }

    @Override
    public void setSelected(boolean selected) {
        // The same tag mapping as initView, so the two switches must change together when a tab is
        // added.
        switch (getTag().toString()) {
            case "0":
                icon.setImageResource(selected ? R.mipmap.main_icon_selected_home : R.mipmap.main_icon_unselected_home);
                break;
            case "1":
                icon.setImageResource(selected ? R.mipmap.main_icon_selected_org : R.mipmap.main_icon_unselected_org);
                break;
            case "2":
                icon.setImageResource(selected ? R.mipmap.main_icon_selected_platform : R.mipmap.main_icon_unselected_platform);
                break;
            case "3":
                icon.setImageResource(selected ? R.mipmap.main_icon_selected_my : R.mipmap.main_icon_unselected_my);
                break;
            default:
        }

        if(selected){
            // The single-argument setTextAppearance exists only from API 23; older devices need
            // the Context overload.
            if (Build.VERSION.SDK_INT >= 23){
                title.setTextAppearance(R.style.HomeTabTextAppearance);
            }else{
                title.setTextAppearance(getContext(), R.style.HomeTabTextAppearance);
            }
        }else {
            // Deselecting resets only the text colour, so any other attribute the selected style
            // applied stays in place.
            title.setTextColor(getContext().getResources().getColor(R.color.col_666));
        }

    }

}
