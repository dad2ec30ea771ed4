/*
 * Shows a three-page swipe guide and a start button whose image changes with the selected page.
 * Tapping the button on the last page routes to the main screen if the user is signed in, or to
 * login otherwise, and closes the guide. The page layouts, the indicator images and the last-page
 * check all assume the same three pages in the same order.
 */
package com.calledex.agency.splash;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import app.common.StatusBarUtils;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.calledex.agency.common.services.IUserService;

import guide.GuidePagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class WelcomeActivity extends Activity implements View.OnClickListener {
    private ViewPager viewPager;
    private GuidePagerAdapter pagerAdapter;
    private List<View> pageViews;
    /**
     * Indexed by page number, so it must hold one image per entry in GUIDE_PAGE_LAYOUTS.
     */
    private List<Integer> indicatorImageIds = new ArrayList<>();
    private static final int[] GUIDE_PAGE_LAYOUTS = {2131493016,
            2131493017, 2131493018};
    /**
     * Starts at 0; the button keeps its layout image until the first page change sets one from the
     * list.
     */
    private int currentPage;
    @Autowired
    IUserService userService;
    ImageView startButton;

    private void enterApp() {
        String routePath = userService.isAuthenticated() ? "/main/MainActivity" : "/user/LoginActivity";
        ARouter.getInstance().build(routePath).navigation(WelcomeActivity.this);
        WelcomeActivity.this.finish();
    }

    private void showIndicatorImage(int page) {
        currentPage = page;
        startButton.setImageResource(indicatorImageIds.get(page));
    }

    @Override
    public void onClick(View v) {
        // 2 is the last index of the three guide layouts; taps on earlier pages do nothing.
        if (currentPage == 2) {
            enterApp();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131492910);
        StatusBarUtils.setTransparentStatus(WelcomeActivity.this);
        StatusBarUtils.setStatusBarLightMode(WelcomeActivity.this, true, true);
        ARouter.getInstance().inject(WelcomeActivity.this);
        pageViews = new ArrayList<>();
        // 指示器图片集合
        indicatorImageIds.add(2131623969);
        indicatorImageIds.add(2131623971);
        indicatorImageIds.add(2131623970);
        // 获取视图
        for (int layoutId : GUIDE_PAGE_LAYOUTS) {
            // Inflated without a parent, in array order, which is the order the pager shows them.
            View view = LayoutInflater.from(this).inflate(layoutId, null);
            pageViews.add(view);
        }
        startButton = findViewById(2131297259);
        startButton.setOnClickListener(this);
        viewPager = findViewById(2131297612);
        pagerAdapter = new GuidePagerAdapter(pageViews);
        viewPager.setAdapter(pagerAdapter);
        viewPager.addOnPageChangeListener(new PageChangeListener());
    }

    private class PageChangeListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2) {
        }

        @Override
        public void onPageSelected(int page) {
            showIndicatorImage(page);
        }

        @Override
        public void onPageScrollStateChanged(int arg0) {
        }

    }
}
