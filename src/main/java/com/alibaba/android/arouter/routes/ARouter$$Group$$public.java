/*
 * Registers the service centre's screens and one provider with the router: loadInto adds each
 * entry to the atlas under its mixed-case "/public/..." path, recording the class, the lowercase
 * path, the group "public", the declared extras with their type codes, and the shared priority and
 * extra-flag values. Six entries are activities and the last is a provider.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.calledex.agency.service.IPublicServiceImpl;
import com.calledex.agency.service.mvp.view.activity.AppCenterActivity;
import com.calledex.agency.service.mvp.view.activity.ExtServiceActivity;
import com.calledex.agency.service.mvp.view.activity.PublicWebActivity;
import com.calledex.agency.service.mvp.view.activity.ResourceCenterActivity;
import com.calledex.agency.service.mvp.view.activity.ServiceAuthorizationDetailActivity;
import com.calledex.agency.service.mvp.view.activity.ServiceAuthorizationListActivity;

import java.util.HashMap;
import java.util.Map;

/**
 * Route table for the "public" group: the service centre, web pages and the public provider.
 */
public class ARouter$$Group$$public implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/public/AppCenterActivity", RouteMeta.build(RouteType.ACTIVITY, AppCenterActivity.class, "/public/appcenteractivity", "public", null, -1, -2147483648));
    atlas.put("/public/ExtServiceActivity", RouteMeta.build(RouteType.ACTIVITY, ExtServiceActivity.class, "/public/extserviceactivity", "public", new HashMap<String, Integer>() {{put("serviceData", 9); }}, -1, -2147483648));
    // url and title both carry code 8, the same code the pay group uses for orgId.
    atlas.put("/public/PublicWebActivity", RouteMeta.build(RouteType.ACTIVITY, PublicWebActivity.class, "/public/publicwebactivity", "public", new HashMap<String, Integer>() {{put("url", 8); put("title", 8); }}, -1, -2147483648));
    atlas.put("/public/ResourceCenterActivity", RouteMeta.build(RouteType.ACTIVITY, ResourceCenterActivity.class, "/public/resourcecenteractivity", "public", null, -1, -2147483648));
    atlas.put("/public/ServiceAuthorizationListActivity", RouteMeta.build(RouteType.ACTIVITY, ServiceAuthorizationListActivity.class, "/public/serviceauthorizationlistactivity", "public", null, -1, -2147483648));
    // The key says ServiceDetailActivity but the class opened is
    // ServiceAuthorizationDetailActivity; callers must use the key as written, passing the service
    // under "service".
    atlas.put("/public/ServiceDetailActivity", RouteMeta.build(RouteType.ACTIVITY, ServiceAuthorizationDetailActivity.class, "/public/servicedetailactivity", "public", new HashMap<String, Integer>() {{put("service", 9); }}, -1, -2147483648));
    // RouteType.PROVIDER: this path yields an IPublicServiceImpl object for other code to call,
    // not a screen to start.
    atlas.put("/public/service", RouteMeta.build(RouteType.PROVIDER, IPublicServiceImpl.class, "/public/service", "public", null, -1, -2147483648));
  }
}
