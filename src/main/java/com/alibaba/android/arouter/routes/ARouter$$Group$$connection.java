/*
 * Registers the two routes of the "connection" group, one fragment and one activity, into the map
 * passed to loadInto.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.calledex.agency.connection.mvp.view.activity.CloudDetailsActivity;

import com.calledex.agency.connection.fragment.LgrsDevCloudFragment;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$connection implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/connection/LgrsDevCloudFragment", RouteMeta.build(RouteType.FRAGMENT, LgrsDevCloudFragment.class, "/connection/lgrsdevcloudfragment", "connection", null, -1, -2147483648));
    // The key PlatformDetailActivity resolves to CloudDetailsActivity. Its one parameter name is
    // all lowercase, "platformcode", and as a HashMap key it does not match "platformCode" in the
    // cert group.
    atlas.put("/connection/PlatformDetailActivity", RouteMeta.build(RouteType.ACTIVITY, CloudDetailsActivity.class, "/connection/platformdetailactivity", "connection", new HashMap<String, Integer>() {{put("platformcode", 8); }}, -1, -2147483648));
  }
}
