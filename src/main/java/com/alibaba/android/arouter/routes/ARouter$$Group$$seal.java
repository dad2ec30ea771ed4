/*
 * Registers the electronic seal screens with the router: loadInto adds each to the atlas under its
 * "/seal/..." key with its class, lowercase path, group "seal", declared extras with type codes,
 * and the shared priority and extra-flag values. Several keys differ from their class names, so
 * navigation must use the keys exactly as written here.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.calledex.agency.seal.mvp.view.activity.ApplySealActivity;
import com.calledex.agency.seal.mvp.view.activity.MakePersonalSealActivity;
import com.calledex.agency.seal.mvp.view.activity.MakeSealActivity;
import com.calledex.agency.seal.mvp.view.activity.OrgSealActivity;
import com.calledex.agency.seal.mvp.view.activity.OrgSealManageActivity;
import com.calledex.agency.seal.mvp.view.activity.PersonSealHomeActivity;
import com.calledex.agency.seal.mvp.view.activity.PersonalSealUseRecordActivity;
import com.calledex.agency.seal.mvp.view.activity.SignatureActivity;
import com.calledex.agency.seal.mvp.view.activity.UploadSealActivity;

import java.util.HashMap;
import java.util.Map;

/**
 * Route table for the "seal" group: electronic seals.
 */
public class ARouter$$Group$$seal implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Six extras; is_from_scan_page carries code 0, which no other extra in this table uses, and
    // OrgSealActivity declares it too along with pageType.
    atlas.put("/seal/ApplySealActivity", RouteMeta.build(RouteType.ACTIVITY, ApplySealActivity.class, "/seal/applysealactivity", "seal", new HashMap<String, Integer>() {{put("orgId", 8); put("orgName", 8); put("orgManageName", 8); put("manager_phone", 8); put("pageType", 3); put("is_from_scan_page", 0); }}, -1, -2147483648));
    // The key says MakePersonSealActivity while the class is MakePersonalSealActivity; callers
    // navigate with the key.
    atlas.put("/seal/MakePersonSealActivity", RouteMeta.build(RouteType.ACTIVITY, MakePersonalSealActivity.class, "/seal/makepersonsealactivity", "seal", null, -1, -2147483648));
    atlas.put("/seal/MakeSealActivity", RouteMeta.build(RouteType.ACTIVITY, MakeSealActivity.class, "/seal/makesealactivity", "seal", new HashMap<String, Integer>() {{put("orgInfo", 9); }}, -1, -2147483648));
    atlas.put("/seal/OrgSealActivity", RouteMeta.build(RouteType.ACTIVITY, OrgSealActivity.class, "/seal/orgsealactivity", "seal", new HashMap<String, Integer>() {{put("orgInfo", 9); put("pageType", 3); put("is_from_scan_page", 0); }}, -1, -2147483648));
    // The key says OrgSealManagerActivity while the class is OrgSealManageActivity; orgInfo is its
    // only extra, with code 9.
    atlas.put("/seal/OrgSealManagerActivity", RouteMeta.build(RouteType.ACTIVITY, OrgSealManageActivity.class, "/seal/orgsealmanageractivity", "seal", new HashMap<String, Integer>() {{put("orgInfo", 9); }}, -1, -2147483648));
    atlas.put("/seal/PersonSealHomeActivity", RouteMeta.build(RouteType.ACTIVITY, PersonSealHomeActivity.class, "/seal/personsealhomeactivity", "seal", new HashMap<String, Integer>() {{put("pageType", 3); }}, -1, -2147483648));
    // The key says PersonSealUseRecordActivity while the class is PersonalSealUseRecordActivity,
    // and it declares no extras.
    atlas.put("/seal/PersonSealUseRecordActivity", RouteMeta.build(RouteType.ACTIVITY, PersonalSealUseRecordActivity.class, "/seal/personsealuserecordactivity", "seal", null, -1, -2147483648));
    // pageType with code 3 is the only extra here, as on PersonSealHomeActivity.
    atlas.put("/seal/SignatureActivity", RouteMeta.build(RouteType.ACTIVITY, SignatureActivity.class, "/seal/signatureactivity", "seal", new HashMap<String, Integer>() {{put("pageType", 3); }}, -1, -2147483648));
    atlas.put("/seal/UploadSealActivity", RouteMeta.build(RouteType.ACTIVITY, UploadSealActivity.class, "/seal/uploadsealactivity", "seal", new HashMap<String, Integer>() {{put("orgId", 8); }}, -1, -2147483648));
  }
}
