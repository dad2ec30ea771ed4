package com.calledex.agency.cert;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.calledex.agency.R;
import com.calledex.agency.organization.CertifiedOrgTestBase;

import java.time.Duration;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import stubs.server.CertModule;

/** What the certificate tests share: the organisation screens' set-up, the operator's offer, and finding lists and texts. */
abstract class CertTestBase extends CertifiedOrgTestBase {

    /** The operator offers a certificate with its management fee and one platform it works on. */
    static void offer(String type, String name, String fee) {
        Map<String, Object> platform = new LinkedHashMap<>();
        platform.put("platformCode", "P" + type);
        platform.put("platformName", name + "交易平台");
        List<Map<String, Object>> platforms = new ArrayList<>();
        platforms.add(platform);
        Map<String, Object> entry = new LinkedHashMap<>();
        entry.put("caOrgType", type);
        entry.put("caOrgName", name);
        entry.put("frozenBalance", fee);
        entry.put("platforms", platforms);
        CertModule.catalog.add(entry);
    }

    /** The list shown under the view, laid out so that its rows are bound, or null. */
    static RecyclerView list(View view) {
        RecyclerView list = shown(view, RecyclerView.class);
        return list == null ? null : layOut(list);
    }

    /** The first shown view of the type under the view, or null. */
    static <T extends View> T shown(View view, Class<T> type) {
        if (type.isInstance(view) && view.isShown()) {
            return type.cast(view);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            T found = shown(((ViewGroup) view).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /**
     * Taps "筛选", picks the option and confirms; the drawer's slide needs frames drawn, which the
     * host doesn't draw, so it is laid open at once.
     */
    static void filterBy(Activity screen, String option) throws InterruptedException {
        click(screen.getWindow().getDecorView(), "筛选");
        shown(screen.getWindow().getDecorView(), DrawerLayout.class).openDrawer(Gravity.RIGHT, false);
        click(screen.findViewById(R.id.rfv_filter), option);
        click(screen.findViewById(R.id.rfv_filter), "确定");
        waitForAnswers();
    }

    /** The texts of the rows the list under the view shows, or "" when it shows none. */
    static String rows(View view) {
        RecyclerView list = list(view);
        return list == null ? "" : texts(list);
    }

    /** Taps the shown text under the root as a finger would: the tap goes to the nearest view that takes taps. */
    static void click(View root, String text) {
        View view = find(root, text);
        if (view == null) {
            throw new AssertionError("no \"" + text + "\" in " + texts(root));
        }
        while (!view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    private static View find(View view, String text) {
        if (view instanceof TextView && view.isShown() && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
