package com.calledex.agency.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.common.SpUtils;
import app.user.api.UserApi;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.routes.ARouter$$Root$$app;
import com.calledex.agency.R;
import com.calledex.agency.common.contract.UserInfo;
import com.calledex.agency.common.http.ZZHttpClient;

import java.lang.reflect.Modifier;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import session.SessionManager;
import stubs.server.Backend;
import stubs.server.PlatformModule;

/** The home screen's tabs after sign-in, and every route the router's tables list. */
@RunWith(RobolectricTestRunner.class)
public class MainTabsTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void startBackend() {
        SpUtils.putString(app, "URL_BASE", Backend.start());
        ZZHttpClient.reset();
    }

    private static void waitForAnswers() throws InterruptedException {
        for (int i = 0; i < 40; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
    }

    private void signIn(String phone) {
        UserApi api = ZZHttpClient.getInstance().getApiService(UserApi.class);
        api.sendPhoneCheckCode(phone, "86", null, "01").blockingFirst();
        String code = Backend.smsCode(phone);
        UserInfo user = null;
        for (int i = 0; i < 2 && (user == null || user.getAccessToken() == null); i++) {
            try {
                user = api.registerPersonal(phone, code, "uuid", "robolectric", "1", "android", "86", "01", null)
                        .blockingFirst().data;
            } catch (RuntimeException notRegisteredYet) {
                user = null;
            }
        }
        SessionManager.getInstance().saveUserInfo(app, user);
    }

    private static String texts(View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText() + "\n";
        }
        StringBuilder all = new StringBuilder();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                all.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return all.toString();
    }

    private static Fragment shown(FragmentActivity screen, String name) {
        View window = screen.getWindow().getDecorView();
        window.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        window.layout(0, 0, 1080, 1920);
        for (Fragment fragment : screen.getSupportFragmentManager().getFragments()) {
            if (fragment.getClass().getSimpleName().equals(name)) {
                assertTrue(name + " shown", fragment.isVisible());
                return fragment;
            }
        }
        throw new AssertionError("no " + name);
    }

    @Test
    public void homeShowsThePlatformAndMyTabsWithTheServersData() throws Exception {
        Map<String, Object> platform = new LinkedHashMap<>();
        platform.put("platformCode", "P01");
        platform.put("platformName", "公共资源交易平台");
        platform.put("province", "北京");
        platform.put("areaCode", "110000");
        platform.put("caCertification", "01");
        PlatformModule.platforms.add(platform);
        signIn("13800000001");

        ARouter.getInstance().build("/main/MainActivity").navigation();
        Intent main = shadowOf(app).getNextStartedActivity();
        FragmentActivity screen = (FragmentActivity) Robolectric.buildActivity(
                Class.forName(main.getComponent().getClassName()).asSubclass(Activity.class), main).setup().get();
        waitForAnswers();
        shown(screen, "HomeFragment");

        screen.findViewById(R.id.tab_paltform).performClick();
        waitForAnswers();
        assertTrue(texts(shown(screen, "LgrsDevCloudFragment").getView()).contains("公共资源交易平台"));

        screen.findViewById(R.id.tab_my).performClick();
        waitForAnswers();
        assertTrue(texts(shown(screen, "MyFragment").getView()).contains("138****0001"));
    }

    @Test
    public void everyRouteInTheTablesOpens() throws Exception {
        Map<String, Class<? extends IRouteGroup>> groups = new HashMap<>();
        new ARouter$$Root$$app().loadInto(groups);
        assertEquals(12, groups.size());
        for (Class<? extends IRouteGroup> group : groups.values()) {
            Map<String, RouteMeta> routes = new HashMap<>();
            group.getDeclaredConstructor().newInstance().loadInto(routes);
            for (Map.Entry<String, RouteMeta> route : routes.entrySet()) {
                if (Modifier.isAbstract(route.getValue().getDestination().getModifiers())) {
                    continue; // /pay/PayOrderActivity: the base of the order lists, never opened itself
                }
                if (route.getValue().getType() == RouteType.ACTIVITY) {
                    assertNotNull(route.getKey() + " in the manifest", app.getPackageManager()
                            .resolveActivity(new Intent(app, route.getValue().getDestination()), 0));
                } else {
                    assertNotNull(route.getKey(), ARouter.getInstance().build(route.getKey()).navigation());
                }
            }
        }
    }
}
