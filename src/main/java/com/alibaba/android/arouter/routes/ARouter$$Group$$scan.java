/*
 * Registers the five scan-result screens with the router under "/scan/..." paths; loadInto adds
 * each to the atlas with its class, lowercase path, group "scan", and the shared priority of -1
 * and extra flags of Integer.MIN_VALUE.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.calledex.agency.scan.mvp.view.activity.ScanActivity;
import com.calledex.agency.scan.mvp.view.activity.ScanIdentityActivity;
import com.calledex.agency.scan.mvp.view.activity.ScanLoginActivity;
import com.calledex.agency.scan.mvp.view.activity.ScanRevocationSealActivity;
import com.calledex.agency.scan.mvp.view.activity.ScanSignSealActivity;

import java.util.HashMap;
import java.util.Map;

/**
 * Route table for the "scan" group: scan results.
 */
public class ARouter$$Group$$scan implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/scan/ScanActivity", RouteMeta.build(RouteType.ACTIVITY, ScanActivity.class, "/scan/scanactivity", "scan", null, -1, -2147483648));
    // Only ScanIdentityActivity declares an extra, qrCodeBean with code 9; the other four scan
    // routes pass null and declare none.
    atlas.put("/scan/ScanIdentityActivity", RouteMeta.build(RouteType.ACTIVITY, ScanIdentityActivity.class, "/scan/scanidentityactivity", "scan", new HashMap<String, Integer>() {{put("qrCodeBean", 9); }}, -1, -2147483648));
    atlas.put("/scan/ScanLoginActivity", RouteMeta.build(RouteType.ACTIVITY, ScanLoginActivity.class, "/scan/scanloginactivity", "scan", null, -1, -2147483648));
    atlas.put("/scan/ScanRevocationSealActivity", RouteMeta.build(RouteType.ACTIVITY, ScanRevocationSealActivity.class, "/scan/scanrevocationsealactivity", "scan", null, -1, -2147483648));
    atlas.put("/scan/ScanSignSealActivity", RouteMeta.build(RouteType.ACTIVITY, ScanSignSealActivity.class, "/scan/scansignsealactivity", "scan", null, -1, -2147483648));
  }
}
