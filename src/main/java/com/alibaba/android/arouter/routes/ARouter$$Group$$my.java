/*
 * Registers the two parameterless routes of the "my" group, MyFragment as a fragment and
 * PersonInfoActivity as an activity, into the map given to loadInto.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.calledex.agency.my.ui.fragment.MyFragment;
import com.calledex.agency.my.ui.fragment.activity.PersonInfoActivity;

import java.util.Map;

public class ARouter$$Group$$my implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/my/MyFragment", RouteMeta.build(RouteType.FRAGMENT, MyFragment.class, "/my/myfragment", "my", null, -1, -2147483648));
    // Here the last segment of the key matches the class name, unlike several routes in other
    // groups.
    atlas.put("/my/PersonInfoActivity", RouteMeta.build(RouteType.ACTIVITY, PersonInfoActivity.class, "/my/personinfoactivity", "my", null, -1, -2147483648));
  }
}
