/*
 * Registers the "org" group into the map passed to loadInto: twenty-three activity routes, one
 * fragment route and one provider route, each keyed by a mixed-case path. Several keys name a
 * different class than their last segment, so callers must look routes up by key rather than by
 * class name. Parameter tables map names to int type codes, and entries without parameters pass
 * null. Nothing is read back or cached, so repeated calls only overwrite the same keys.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.calledex.agency.organization.mvp.view.activity.AddOrgActivity;
import com.calledex.agency.organization.mvp.view.activity.ApplyAdminActivity;
import com.calledex.agency.organization.mvp.view.activity.ApplyRecordActivity;
import com.calledex.agency.organization.mvp.view.activity.ApplyingAdminActivity;
import com.calledex.agency.organization.mvp.view.activity.BankChooseActivity;
import com.calledex.agency.organization.mvp.view.activity.LegalOrgListActivity;
import com.calledex.agency.organization.mvp.view.activity.ModifyOrgInfoActivity;
import com.calledex.agency.organization.mvp.view.activity.OrgAuthenticationActivity;
import com.calledex.agency.organization.mvp.view.activity.OrgAuthenticationRemitActivity;
import com.calledex.agency.organization.mvp.view.activity.OrgAuthenticationVerifyActivity;
import com.calledex.agency.organization.mvp.view.activity.OrgBasicInfoActivity;
import com.calledex.agency.organization.mvp.view.activity.OrgDetailsActivity;
import com.calledex.agency.organization.mvp.view.activity.OrgGuideActivity;
import com.calledex.agency.organization.mvp.view.activity.OrgLegalIdCardActivity;
import com.calledex.agency.organization.mvp.view.activity.OrgLicenseActivity;
import com.calledex.agency.organization.mvp.view.activity.OrgListActivity;
import com.calledex.agency.organization.mvp.view.activity.OrgRegisterActivity;
import com.calledex.agency.organization.mvp.view.activity.PreviewSharePdfActivity;
import com.calledex.agency.organization.mvp.view.activity.RegistrationInternationalUnitsActivity;
import com.calledex.agency.organization.mvp.view.activity.ReviewScheduleActivity;
import com.calledex.agency.organization.mvp.view.activity.SearchOrgActivity;
import com.calledex.agency.organization.mvp.view.activity.SelectOrgListActivity;
import com.calledex.agency.organization.mvp.view.activity.WaitTaskActivity;
import com.calledex.agency.organization.mvp.view.fragment.OrgHomeFragment;
import com.calledex.agency.organization.services.IOrgServiceImpl;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$org implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // searchOrgBean, orgInfo and keyBean all use code 9, the same code the cert group gives to
    // bean and cert. Plain identifiers such as orgId, orgName and orgCode use 8.
    atlas.put("/org/AddOrgActivity", RouteMeta.build(RouteType.ACTIVITY, AddOrgActivity.class, "/org/addorgactivity", "org", new HashMap<String, Integer>() {{put("searchOrgBean", 9); }}, -1, -2147483648));
    atlas.put("/org/ApplyAdminActivity", RouteMeta.build(RouteType.ACTIVITY, ApplyAdminActivity.class, "/org/applyadminactivity", "org", new HashMap<String, Integer>() {{put("orgInfo", 9); }}, -1, -2147483648));
    atlas.put("/org/ApplyRecordActivity", RouteMeta.build(RouteType.ACTIVITY, ApplyRecordActivity.class, "/org/applyrecordactivity", "org", new HashMap<String, Integer>() {{put("orgId", 8); }}, -1, -2147483648));
    atlas.put("/org/ApplyingAdminActivity", RouteMeta.build(RouteType.ACTIVITY, ApplyingAdminActivity.class, "/org/applyingadminactivity", "org", null, -1, -2147483648));
    // BankChooseActivity takes five parameters, four names with code 8 and chooseType with code 3.
    // HashMap iteration order need not follow the order of the put calls.
    atlas.put("/org/BankChooseActivity", RouteMeta.build(RouteType.ACTIVITY, BankChooseActivity.class, "/org/bankchooseactivity", "org", new HashMap<String, Integer>() {{put("bankCode", 8); put("provinceCode", 8); put("cityCode", 8); put("bankName", 8); put("chooseType", 3); }}, -1, -2147483648));
    atlas.put("/org/ModifyOrgInfoActivity", RouteMeta.build(RouteType.ACTIVITY, ModifyOrgInfoActivity.class, "/org/modifyorginfoactivity", "org", null, -1, -2147483648));
    atlas.put("/org/OrgAuthenticationActivity", RouteMeta.build(RouteType.ACTIVITY, OrgAuthenticationActivity.class, "/org/orgauthenticationactivity", "org", new HashMap<String, Integer>() {{put("orgType", 8); put("orgName", 8); put("orgCode", 8); }}, -1, -2147483648));
    atlas.put("/org/OrgAuthenticationRemitActivity", RouteMeta.build(RouteType.ACTIVITY, OrgAuthenticationRemitActivity.class, "/org/orgauthenticationremitactivity", "org", new HashMap<String, Integer>() {{put("orgType", 8); put("orgName", 8); put("orgCode", 8); put("accountNumber", 8); }}, -1, -2147483648));
    atlas.put("/org/OrgAuthenticationVerifyActivity", RouteMeta.build(RouteType.ACTIVITY, OrgAuthenticationVerifyActivity.class, "/org/orgauthenticationverifyactivity", "org", null, -1, -2147483648));
    // The key OrgDetailActivity resolves to OrgDetailsActivity, so the key and the class differ by
    // one letter.
    atlas.put("/org/OrgDetailActivity", RouteMeta.build(RouteType.ACTIVITY, OrgDetailsActivity.class, "/org/orgdetailactivity", "org", new HashMap<String, Integer>() {{put("orgName", 8); put("orgId", 8); }}, -1, -2147483648));
    // The fragment key /org/OrgFragment resolves to OrgHomeFragment.
    atlas.put("/org/OrgFragment", RouteMeta.build(RouteType.FRAGMENT, OrgHomeFragment.class, "/org/orgfragment", "org", null, -1, -2147483648));
    atlas.put("/org/OrgGuideActivity", RouteMeta.build(RouteType.ACTIVITY, OrgGuideActivity.class, "/org/orgguideactivity", "org", null, -1, -2147483648));
    // OrgInformationActivity resolves to OrgBasicInfoActivity. Here and in ApplyAdminActivity,
    // OrgLegalIdCardActivity and OrgLicenseActivity, orgInfo always has code 9.
    atlas.put("/org/OrgInformationActivity", RouteMeta.build(RouteType.ACTIVITY, OrgBasicInfoActivity.class, "/org/orginformationactivity", "org", new HashMap<String, Integer>() {{put("orgInfo", 9); }}, -1, -2147483648));
    atlas.put("/org/OrgLegalIdCardActivity", RouteMeta.build(RouteType.ACTIVITY, OrgLegalIdCardActivity.class, "/org/orglegalidcardactivity", "org", new HashMap<String, Integer>() {{put("orgInfo", 9); }}, -1, -2147483648));
    // The key reverses the words of the class name: OrgLegalListActivity leads to
    // LegalOrgListActivity, just as OrgSearchActivity leads to SearchOrgActivity below.
    atlas.put("/org/OrgLegalListActivity", RouteMeta.build(RouteType.ACTIVITY, LegalOrgListActivity.class, "/org/orglegallistactivity", "org", null, -1, -2147483648));
    atlas.put("/org/OrgLicenseActivity", RouteMeta.build(RouteType.ACTIVITY, OrgLicenseActivity.class, "/org/orglicenseactivity", "org", new HashMap<String, Integer>() {{put("orgInfo", 9); put("businessType", 3); }}, -1, -2147483648));
    atlas.put("/org/OrgListActivity", RouteMeta.build(RouteType.ACTIVITY, OrgListActivity.class, "/org/orglistactivity", "org", new HashMap<String, Integer>() {{put("selectType", 3); }}, -1, -2147483648));
    // isGovOrg here and isForAll in SelectOrgListActivity are the only parameter names with code 0
    // in these groups.
    atlas.put("/org/OrgRegisterActivity", RouteMeta.build(RouteType.ACTIVITY, OrgRegisterActivity.class, "/org/orgregisteractivity", "org", new HashMap<String, Integer>() {{put("isGovOrg", 0); }}, -1, -2147483648));
    atlas.put("/org/OrgSearchActivity", RouteMeta.build(RouteType.ACTIVITY, SearchOrgActivity.class, "/org/orgsearchactivity", "org", null, -1, -2147483648));
    // PreviewSharePdfActivity also takes five parameters, four names with code 8 and previewType
    // with code 3. title alone carries code 8 again in RegistrationInternationalUnitsActivity.
    atlas.put("/org/PreviewSharePdfActivity", RouteMeta.build(RouteType.ACTIVITY, PreviewSharePdfActivity.class, "/org/previewsharepdfactivity", "org", new HashMap<String, Integer>() {{put("fileName", 8); put("previewUrl", 8); put("shareUrl", 8); put("previewType", 3); put("title", 8); }}, -1, -2147483648));
    atlas.put("/org/RegistrationInternationalUnitsActivity", RouteMeta.build(RouteType.ACTIVITY, RegistrationInternationalUnitsActivity.class, "/org/registrationinternationalunitsactivity", "org", new HashMap<String, Integer>() {{put("title", 8); }}, -1, -2147483648));
    atlas.put("/org/ReviewScheduleActivity", RouteMeta.build(RouteType.ACTIVITY, ReviewScheduleActivity.class, "/org/reviewscheduleactivity", "org", null, -1, -2147483648));
    atlas.put("/org/SelectOrgListActivity", RouteMeta.build(RouteType.ACTIVITY, SelectOrgListActivity.class, "/org/selectorglistactivity", "org", new HashMap<String, Integer>() {{put("keyBean", 9); put("code", 8); put("isForAll", 0); }}, -1, -2147483648));
    // WaitTaskActivity takes the same orgName and orgId pair, with the same codes, as
    // OrgDetailActivity.
    atlas.put("/org/WaitTaskActivity", RouteMeta.build(RouteType.ACTIVITY, WaitTaskActivity.class, "/org/waittaskactivity", "org", new HashMap<String, Integer>() {{put("orgName", 8); put("orgId", 8); }}, -1, -2147483648));
    // This is the only PROVIDER entry in these groups, mapping "/org/service" to IOrgServiceImpl.
    // Its key and stored path are identical because the key is already lowercase.
    atlas.put("/org/service", RouteMeta.build(RouteType.PROVIDER, IOrgServiceImpl.class, "/org/service", "org", null, -1, -2147483648));
  }
}
