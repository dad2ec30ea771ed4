/*
 * Registers the routes of the "cert" group: loadInto fills a map supplied by the caller, keyed by
 * route path, with one RouteMeta per route. Each RouteMeta holds the route type, the destination
 * class, a lowercased path, the group name, a table of parameter types and two trailing ints. The
 * method only writes to the map and keeps no state, so calling it again refills the same or
 * another map. Map.put replaces any entry already stored under the same key. Ten entries are
 * activities and two are fragments.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.calledex.agency.cert.mvp.view.activity.ApplyCertRecordActivity;
import com.calledex.agency.cert.mvp.view.activity.ApplyOrgCertActivity;
import com.calledex.agency.cert.mvp.view.activity.CertHomeActivity;
import com.calledex.agency.cert.mvp.view.activity.CertOperateRecordActivity;
import com.calledex.agency.cert.mvp.view.activity.CertPasswordActivity;
import com.calledex.agency.cert.mvp.view.activity.HandleCertActivity;
import com.calledex.agency.cert.mvp.view.activity.OrgCertManageActivity;
import com.calledex.agency.cert.mvp.view.activity.OrgCertRecordActivity;
import com.calledex.agency.cert.mvp.view.activity.OrgMemberCertActivity;
import com.calledex.agency.cert.mvp.view.activity.OrgMemberCertDetailActivity;
import com.calledex.agency.cert.mvp.view.fragment.CertHandleFragment;
import com.calledex.agency.cert.mvp.view.fragment.CertNotHandleFragment;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$cert implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Each entry pairs a mixed-case key with a lowercased copy stored as the path, for example key
    // "/cert/ApplyCertRecordActivity" and path "/cert/applycertrecordactivity". The group argument
    // "cert" matches the first segment of the path. The last two arguments are RouteMeta's
    // priority (-1) and extra (-2147483648, which is Integer.MIN_VALUE), and they are the same in
    // every entry. Each anonymous HashMap built with double braces maps a parameter name to an int
    // type code.
    atlas.put("/cert/ApplyCertRecordActivity", RouteMeta.build(RouteType.ACTIVITY, ApplyCertRecordActivity.class, "/cert/applycertrecordactivity", "cert", new HashMap<String, Integer>() {{put("orgId", 8); }}, -1, -2147483648));
    atlas.put("/cert/ApplyOrgCertActivity", RouteMeta.build(RouteType.ACTIVITY, ApplyOrgCertActivity.class, "/cert/applyorgcertactivity", "cert", new HashMap<String, Integer>() {{put("caOrgType", 8); put("orgName", 8); put("orgId", 8); }}, -1, -2147483648));
    // The key is spelled "Handel" while the class is CertHandleFragment, so lookups must use the
    // key's spelling, because map keys are matched exactly.
    atlas.put("/cert/CertHandelFragment", RouteMeta.build(RouteType.FRAGMENT, CertHandleFragment.class, "/cert/certhandelfragment", "cert", new HashMap<String, Integer>() {{put("customerType", 3); put("orgId", 8); }}, -1, -2147483648));
    atlas.put("/cert/CertHomeActivity", RouteMeta.build(RouteType.ACTIVITY, CertHomeActivity.class, "/cert/certhomeactivity", "cert", new HashMap<String, Integer>() {{put("customerType", 3); put("orgName", 8); put("orgId", 8); }}, -1, -2147483648));
    atlas.put("/cert/CertNotHandelFragment", RouteMeta.build(RouteType.FRAGMENT, CertNotHandleFragment.class, "/cert/certnothandelfragment", "cert", new HashMap<String, Integer>() {{put("customerType", 3); put("orgId", 8); }}, -1, -2147483648));
    // Routes with no parameter names pass null instead of an empty map.
    atlas.put("/cert/CertOperateRecordActivity", RouteMeta.build(RouteType.ACTIVITY, CertOperateRecordActivity.class, "/cert/certoperaterecordactivity", "cert", null, -1, -2147483648));
    atlas.put("/cert/CertPasswordActivity", RouteMeta.build(RouteType.ACTIVITY, CertPasswordActivity.class, "/cert/certpasswordactivity", "cert", null, -1, -2147483648));
    // Type codes stay the same by name across this group: orgId, orgName, caOrgType, toolCode and
    // platformCode always carry 8, customerType carries 3, and bean and cert carry 9.
    atlas.put("/cert/HandleCertActivity", RouteMeta.build(RouteType.ACTIVITY, HandleCertActivity.class, "/cert/handlecertactivity", "cert", new HashMap<String, Integer>() {{put("customerType", 3); put("toolCode", 8); put("orgName", 8); put("orgId", 8); put("bean", 9); put("platformCode", 8); }}, -1, -2147483648));
    atlas.put("/cert/OrgCertManageActivity", RouteMeta.build(RouteType.ACTIVITY, OrgCertManageActivity.class, "/cert/orgcertmanageactivity", "cert", new HashMap<String, Integer>() {{put("orgId", 8); }}, -1, -2147483648));
    // The key OrgCertMemberActivity leads to OrgMemberCertActivity, so the key and the class name
    // differ in word order.
    atlas.put("/cert/OrgCertMemberActivity", RouteMeta.build(RouteType.ACTIVITY, OrgMemberCertActivity.class, "/cert/orgcertmemberactivity", "cert", new HashMap<String, Integer>() {{put("toolCode", 8); put("orgName", 8); put("orgId", 8); put("platformCode", 8); }}, -1, -2147483648));
    atlas.put("/cert/OrgCertRecordActivity", RouteMeta.build(RouteType.ACTIVITY, OrgCertRecordActivity.class, "/cert/orgcertrecordactivity", "cert", null, -1, -2147483648));
    atlas.put("/cert/OrgMemberCertDetailActivity", RouteMeta.build(RouteType.ACTIVITY, OrgMemberCertDetailActivity.class, "/cert/orgmembercertdetailactivity", "cert", new HashMap<String, Integer>() {{put("caOrgType", 8); put("orgName", 8); put("cert", 9); put("orgId", 8); }}, -1, -2147483648));
  }
}
