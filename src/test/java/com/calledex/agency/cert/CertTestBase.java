package com.calledex.agency.cert;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.calledex.agency.organization.CertifiedOrgTestBase;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import stubs.server.CertModule;

/** What the certificate tests share: the organisation screens' set-up, the operator's offer, and finding lists. */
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

    /** The texts of the rows the list under the view shows, or "" when it shows none. */
    static String rows(View view) {
        RecyclerView list = list(view);
        return list == null ? "" : texts(list);
    }
}
