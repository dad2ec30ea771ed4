/*
 * Holds typed references to the main activity's views from main_activity_main: the fragment
 * container, the bottom tab views, the scan button and the unread-count text. inflate creates the
 * tree and passes its root to bind. bind looks up nine views by id in order and either builds the
 * binding or throws an exception naming the first missing id. The root is cast to RelativeLayout.
 */
package main.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBindings;

import com.calledex.agency.common.widget.MediumBoldTextView;
import com.calledex.agency.main.R;
import com.calledex.agency.main.widget.MainTabView;

public final class MainActivityBinding {
    private final RelativeLayout rootView;

    public final FrameLayout fragmentContainer;

    /**
     * Found by the id ll_tab_org, while orgTabLayout below uses rl_tab_org; they are separate
     * views of different types, a MainTabView and a RelativeLayout.
     */
    public final MainTabView orgTab;

    public final LinearLayout tabsContainer;

    public final RelativeLayout orgTabLayout;

    public final MainTabView homeTab;

    public final MainTabView myTab;

    public final MainTabView platformTab;

    /**
     * A plain ImageView, unlike the four MainTabView tabs.
     */
    public final ImageView scanTab;

    public final MediumBoldTextView unreadNumText;

    private MainActivityBinding(RelativeLayout rootView, FrameLayout fragmentContainer,
            MainTabView orgTab, LinearLayout tabsContainer, RelativeLayout orgTabLayout,
            MainTabView homeTab, MainTabView myTab, MainTabView platformTab, ImageView scanTab,
            MediumBoldTextView unreadNumText) {
        this.rootView = rootView;
        this.fragmentContainer = fragmentContainer;
        this.orgTab = orgTab;
        this.tabsContainer = tabsContainer;
        this.orgTabLayout = orgTabLayout;
        this.homeTab = homeTab;
        this.myTab = myTab;
        this.platformTab = platformTab;
        this.scanTab = scanTab;
        this.unreadNumText = unreadNumText;
    }

    public RelativeLayout getRoot() {
        return rootView;
    }

    public static MainActivityBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static MainActivityBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflating against parent without attaching keeps the returned view as the layout's root
        // RelativeLayout, which bind expects. Attaching happens afterwards only on request, and
        // then parent must be non-null.
        View root = inflater.inflate(R.layout.main_activity_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static MainActivityBinding bind(View rootView) {
        int id;
        // Each lookup records its id first, so a break leaves id holding the missing view's id;
        // only when all nine views are found does control reach the constructor.
        missingId: {
            id = R.id.fl_fragment_container;
            FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
            if (fragmentContainer == null) {
                break missingId;
            }

            id = R.id.ll_tab_org;
            MainTabView orgTab = ViewBindings.findChildViewById(rootView, id);
            if (orgTab == null) {
                break missingId;
            }

            id = R.id.ll_tabs_container;
            LinearLayout tabsContainer = ViewBindings.findChildViewById(rootView, id);
            if (tabsContainer == null) {
                break missingId;
            }

            id = R.id.rl_tab_org;
            RelativeLayout orgTabLayout = ViewBindings.findChildViewById(rootView, id);
            if (orgTabLayout == null) {
                break missingId;
            }

            id = R.id.tab_home;
            MainTabView homeTab = ViewBindings.findChildViewById(rootView, id);
            if (homeTab == null) {
                break missingId;
            }

            id = R.id.tab_my;
            MainTabView myTab = ViewBindings.findChildViewById(rootView, id);
            if (myTab == null) {
                break missingId;
            }

            // The resource id is spelled tab_paltform in the layout and R class, so this lookup
            // must keep that spelling even though the field is named platformTab.
            id = R.id.tab_paltform;
            MainTabView platformTab = ViewBindings.findChildViewById(rootView, id);
            if (platformTab == null) {
                break missingId;
            }

            id = R.id.tab_scan;
            ImageView scanTab = ViewBindings.findChildViewById(rootView, id);
            if (scanTab == null) {
                break missingId;
            }

            id = R.id.tv_unread_num;
            MediumBoldTextView unreadNumText = ViewBindings.findChildViewById(rootView, id);
            if (unreadNumText == null) {
                break missingId;
            }

            // The cast to RelativeLayout fails with ClassCastException if the root is some other
            // type, separately from the missing-view error below.
            return new MainActivityBinding((RelativeLayout) rootView, fragmentContainer, orgTab,
                    tabsContainer, orgTabLayout, homeTab, myTab, platformTab, scanTab,
                    unreadNumText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
