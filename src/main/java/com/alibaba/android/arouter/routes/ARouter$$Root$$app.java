/*
 * Maps each of the twelve group names to the class holding that group's routes, so the router can
 * find a route's table from the group it belongs to.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

/**
 * Root index: maps each route group to its table, which the router loads on the group's first use.
 */
public class ARouter$$Root$$app implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    // Each key must equal the group name that the group's table writes into every RouteMeta, e.g.
    // "service" for ARouter$$Group$$service.
    routes.put("cert", ARouter$$Group$$cert.class);
    routes.put("connection", ARouter$$Group$$connection.class);
    routes.put("invoice", ARouter$$Group$$invoice.class);
    routes.put("main", ARouter$$Group$$main.class);
    routes.put("my", ARouter$$Group$$my.class);
    routes.put("org", ARouter$$Group$$org.class);
    routes.put("pay", ARouter$$Group$$pay.class);
    routes.put("public", ARouter$$Group$$public.class);
    routes.put("scan", ARouter$$Group$$scan.class);
    routes.put("seal", ARouter$$Group$$seal.class);
    routes.put("service", ARouter$$Group$$service.class);
    routes.put("user", ARouter$$Group$$user.class);
  }
}
