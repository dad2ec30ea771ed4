/*
 * Registers the two provider routes of the "service" group in the router's table for that group,
 * keyed by path. ARouter$$Providers$$app lists the same two classes by interface, with the same
 * paths and group.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.calledex.agency.common.services.JsonServiceImpl;
import com.calledex.agency.service.UniServiceImpl;

import java.util.Map;

/**
 * Route table for the "service" group: the JSON serialization provider and the mini-program host provider.
 */
public class ARouter$$Group$$service implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/service/json", RouteMeta.build(RouteType.PROVIDER, JsonServiceImpl.class, "/service/json", "service", null, -1, -2147483648));
    atlas.put("/service/uni", RouteMeta.build(RouteType.PROVIDER, UniServiceImpl.class, "/service/uni", "service", null, -1, -2147483648));
  }
}
