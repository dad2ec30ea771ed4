/*
 * Drives the signed-in home screen under Robolectric and checks the router's generated tables. One
 * test seeds a platform entry in the stub server, signs in, opens the main screen by route and
 * taps the platform and personal tabs. It uses shown to lay the window out and assert that each
 * tab's fragment is visible before reading its text. The other test walks every route group the
 * root table registers and checks that each concrete destination either resolves as a manifest
 * activity or navigates to a non-null object.
 */
package com.calledex.agency.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.routes.ARouter$$Root$$app;
import com.calledex.agency.R;
import com.calledex.agency.ScreenTestBase;

import java.lang.reflect.Modifier;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.server.PlatformModule;

/** The home screen's tabs after sign-in, and every route the router's tables list. */
@RunWith(RobolectricTestRunner.class)
public class MainTabsTest extends ScreenTestBase {
    /** The screen's fragment of that class name, shown, after laying the window out. */
    private static Fragment shown(FragmentActivity screen, String name) {
        // The decor view is measured and laid out at a fixed phone-sized frame before the fragment
        // is looked up, so the visibility check runs against a window that has been through
        // layout.
        View window = screen.getWindow().getDecorView();
        window.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        window.layout(0, 0, 1080, 1920);
        // Looks the fragment up by its simple class name; the assertion message carries that name
        // so a failure says which tab was not on screen.
        Fragment fragment = fragment(screen, name);
        assertTrue(name + " shown", fragment.isVisible());
        return fragment;
    }

    @Test
    public void homeShowsThePlatformAndMyTabsWithTheServersData() throws Exception {
        // A LinkedHashMap keeps the field order stable in the JSON the stub platform module serves
        // back.
        Map<String, Object> platform = new LinkedHashMap<>();
        platform.put("platformCode", "P01");
        platform.put("platformName", "公共资源交易平台");
        platform.put("province", "北京");
        platform.put("areaCode", "110000");
        platform.put("caCertification", "01");
        // The entry is added before sign-in so it is already in the stub's list when the platform
        // tab asks for it.
        PlatformModule.platforms.add(platform);
        signIn("13800000001");

        // Opens the main screen through its route path, so the route table entry is exercised too;
        // the home fragment is expected to be the first tab shown.
        FragmentActivity screen = (FragmentActivity) open("/main/MainActivity");
        shown(screen, "HomeFragment");

        // The tab id is used as spelled in the layout resources.
        screen.findViewById(R.id.tab_paltform).performClick();
        waitForAnswers();
        // The platform tab's fragment must render the seeded platform name, which shows that the
        // list came from the server answer.
        assertTrue(texts(shown(screen, "LgrsDevCloudFragment").getView()).contains("公共资源交易平台"));

        screen.findViewById(R.id.tab_my).performClick();
        waitForAnswers();
        // The personal tab masks the signed-in phone number, keeping the first three and last four
        // digits.
        assertTrue(texts(shown(screen, "MyFragment").getView()).contains("138****0001"));
    }

    @Test
    public void everyRouteInTheTablesOpens() throws Exception {
        Map<String, Class<? extends IRouteGroup>> groups = new HashMap<>();
        // The generated root class fills the map with group name to group class; nothing else is
        // registered here.
        new ARouter$$Root$$app().loadInto(groups);
        // Pins how many route groups the root table holds, so adding or dropping a group's routes
        // fails here until the count is updated.
        assertEquals(12, groups.size());
        for (Class<? extends IRouteGroup> group : groups.values()) {
            Map<String, RouteMeta> routes = new HashMap<>();
            // Each group class is built through its no-argument constructor and fills its own
            // path-to-metadata map.
            group.getDeclaredConstructor().newInstance().loadInto(routes);
            for (Map.Entry<String, RouteMeta> route : routes.entrySet()) {
                // An abstract destination cannot be instantiated or started, so it is skipped
                // before either check below.
                if (Modifier.isAbstract(route.getValue().getDestination().getModifiers())) {
                    continue; // /pay/PayOrderActivity: the base of the order lists, never opened itself
                }
                if (route.getValue().getType() == RouteType.ACTIVITY) {
                    // Activity routes are checked by resolving an explicit intent against the
                    // manifest rather than by launching, which catches a routed activity that was
                    // never declared.
                    assertNotNull(route.getKey() + " in the manifest", app.getPackageManager()
                            .resolveActivity(new Intent(app, route.getValue().getDestination()), 0));
                } else {
                    // Any other route type is navigated through the router, and a null result
                    // means the router could not produce the destination for that path.
                    assertNotNull(route.getKey(), ARouter.getInstance().build(route.getKey()).navigation());
                }
            }
        }
    }
}
