/*
 * Registers the two routes of the "main" group, HomeFragment as a fragment and MainActivity as an
 * activity, neither with parameters, into the map handed to loadInto.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.calledex.agency.main.mvp.view.activity.MainActivity;
import com.calledex.agency.main.mvp.view.fragment.HomeFragment;

import java.util.Map;

public class ARouter$$Group$$main implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Both entries pass null for parameters and use the same priority and extra values as every
    // other group.
    atlas.put("/main/HomeFragment", RouteMeta.build(RouteType.FRAGMENT, HomeFragment.class, "/main/homefragment", "main", null, -1, -2147483648));
    atlas.put("/main/MainActivity", RouteMeta.build(RouteType.ACTIVITY, MainActivity.class, "/main/mainactivity", "main", null, -1, -2147483648));
  }
}
