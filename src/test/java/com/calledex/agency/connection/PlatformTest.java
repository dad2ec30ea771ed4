/*
 * Seeds three platforms into the test backend, signs in and opens the platform tab of the main
 * screen, whose "letter" and "region" child fragments each hold a list. Row text is read from the
 * tv_platform_name views of laid-out rows, so the expected orders reflect the adapters' own
 * sorting. Further tests cover the certification filter, which acts on both lists, the search
 * screen's name matching and empty message, and the details screen's tools, supported CAs and
 * bulletin counts.
 */
package com.calledex.agency.connection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.calledex.agency.R;
import com.calledex.agency.ScreenTestBase;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.server.PlatformModule;

/** The main screen's platform tab: the platforms by letter and by province, the certification filter, the search and a platform's details. */
@RunWith(RobolectricTestRunner.class)
public class PlatformTest extends ScreenTestBase {

    /**
     * Only the certification flag ca differs between platforms; the check and public-chain flags
     * are fixed at "01" and "00".
     */
    private static void platform(String code, String name, String areaCode, String province, String ca) {
        Map<String, Object> platform = new LinkedHashMap<>();
        platform.put("platformCode", code);
        platform.put("platformName", name);
        platform.put("areaCode", areaCode);
        platform.put("province", province);
        platform.put("caCertification", ca);
        platform.put("checkCertification", "01");
        platform.put("publicChainCertification", "00");
        PlatformModule.platforms.add(platform);
    }

    /** The platform tab as a signed-in user opens it, over the operator's three platforms. */
    private Fragment platformTab() throws Exception {
        // Guangzhou alone has ca "00", so a CA filter should keep Beijing and Shanghai.
        platform("P1", "广州交易平台", "440100", "广东", "00");
        platform("P2", "北京交易平台", "110000", "北京", "01");
        platform("P3", "上海交易平台", "310000", "上海", "01");
        signIn("13800000001");
        // mainTab is given the tab id and the fragment class name and returns that tab's fragment.
        return mainTab(R.id.tab_paltform, "LgrsDevCloudFragment");
    }

    private static RecyclerView list(Fragment tab, String which) {
        // requireView throws if the child fragment has no view yet, so a list is read only once
        // the tab is created.
        return tab.getChildFragmentManager().findFragmentByTag(which).requireView().findViewById(R.id.recyclerView);
    }

    /** The platform names a list shows, in order. */
    private static List<String> names(RecyclerView list) {
        List<String> names = new ArrayList<>();
        // The list is laid out before its count is read, so the rows that row() returns exist.
        for (int i = 0; i < layOut(list).getAdapter().getItemCount(); i++) {
            names.add(((TextView) row(list, i).findViewById(R.id.tv_platform_name)).getText().toString());
        }
        return names;
    }

    @Test
    public void theTabListsThePlatformsByLetterAndByProvince() throws Exception {
        Fragment tab = platformTab();
        // By letter the order follows the pinyin initials B, G and S.
        assertEquals(Arrays.asList("北京交易平台", "广州交易平台", "上海交易平台"), names(list(tab, "letter")));
        tab.requireView().findViewById(R.id.tabRegion).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(tab.getChildFragmentManager().findFragmentByTag("region").isVisible());
        // By region the order follows the area codes 110000, 310000 and 440100, so Shanghai now
        // comes before Guangzhou.
        assertEquals(Arrays.asList("北京交易平台", "上海交易平台", "广州交易平台"), names(list(tab, "region")));
    }

    @Test
    public void theCertificationFilterNarrowsBothLists() throws Exception {
        Fragment tab = platformTab();
        tab.requireView().findViewById(R.id.filterCa).performClick();
        // One tap narrows both child lists, not only the visible one.
        assertEquals(Arrays.asList("北京交易平台", "上海交易平台"), names(list(tab, "letter")));
        assertEquals(Arrays.asList("北京交易平台", "上海交易平台"), names(list(tab, "region")));
        tab.requireView().findViewById(R.id.filterAll).performClick();
        assertEquals(3, names(list(tab, "region")).size());
    }

    @Test
    public void theSearchFiltersTheLoadedPlatformsByName() throws Exception {
        Fragment tab = platformTab();
        tab.requireView().findViewById(R.id.platformSearch).performClick();
        Activity search = startNext();
        EditText input = search.findViewById(R.id.search_input);
        // Setting the text filters the already loaded platforms; no search button is pressed.
        input.setText("上海");
        RecyclerView found = search.findViewById(R.id.recyclerView);
        assertEquals(1, layOut(found).getAdapter().getItemCount());
        row(found, 0).performClick();
        assertTrue(nextStarted().endsWith(".CloudDetailsActivity"));
        input.setText("深圳");
        // The empty message quotes the typed query.
        assertTrue(texts(search).contains("未找到“深圳”相关的互连平台"));
        search.findViewById(R.id.cancel).performClick();
        assertTrue(search.isFinishing());
    }

    @Test
    public void aPlatformShowsItsCertificationsToolsAndBulletinCounts() throws Exception {
        Map<String, Object> ca = new LinkedHashMap<>();
        ca.put("caOrgName", "数字认证中心");
        Map<String, Object> tool = new LinkedHashMap<>();
        tool.put("platformCode", "P2");
        tool.put("toolName", "投标工具");
        tool.put("personSignService", "10元/次");
        tool.put("supportCa", Collections.singletonList(ca));
        PlatformModule.tools.add(tool);
        // One bulletin dated today and one dated in the past give a today count of 1 and a total
        // of 2.
        for (String date : new String[]{LocalDate.now().toString(), "2020-01-02"}) {
            Map<String, Object> bulletin = new LinkedHashMap<>();
            bulletin.put("platformCode", "P2");
            bulletin.put("publishDate", date);
            PlatformModule.bulletins.add(bulletin);
        }
        // Row 0 of the letter list is Beijing, the P2 that the tool and bulletins belong to.
        row(list(platformTab(), "letter"), 0).performClick();
        Activity detail = startNext();
        // The details list must be laid out before texts can read the tool and CA rows.
        layOut(detail.findViewById(R.id.recyclerView));
        String shown = texts(detail);
        assertTrue(shown, shown.contains("北京交易平台") && shown.contains("投标工具收费说明") && shown.contains("10元/次"));
        assertTrue(shown, shown.contains("数字认证中心"));
        assertEquals("1", ((TextView) detail.findViewById(R.id.tv_today)).getText().toString());
        assertEquals("2", ((TextView) detail.findViewById(R.id.tv_total)).getText().toString());
    }
}
