/*
 * Fills the "user" group's route table when the router first needs that group: nine activity
 * routes and one provider route, each keyed by the path callers build with. Each entry carries the
 * target class, its route type, a lowercased copy of the path and the group name. Only one screen
 * also lists the names of the extras it expects.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.calledex.agency.user.mvp.view.activity.ChangePhoneActivity;
import com.calledex.agency.user.mvp.view.activity.CountryListActivity;
import com.calledex.agency.user.mvp.view.activity.FaceDiscernActivity;
import com.calledex.agency.user.mvp.view.activity.ForeignIdentityAuthenticationActivity;
import com.calledex.agency.user.mvp.view.activity.IdentityAuthenticationActivity;
import com.calledex.agency.user.mvp.view.activity.LoginActivity;
import com.calledex.agency.user.mvp.view.activity.MessageActivity;
import com.calledex.agency.user.mvp.view.activity.StatusAuthenticationActivity;
import com.calledex.agency.user.mvp.view.activity.ThirdBindActivity;
import com.calledex.agency.user.services.IUserServiceImpl;

import java.util.HashMap;
import java.util.Map;

/**
 * Route table for the "user" group: sign-in, identity checks, phone change, messages, bindings and the user provider.
 */
public class ARouter$$Group$$user implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The map key keeps the path's case, while the path stored inside the RouteMeta is lowercased,
    // e.g. "/user/ChangePhoneActivity" against "/user/changephoneactivity". The atlas is keyed by
    // the first argument.
    atlas.put("/user/ChangePhoneActivity", RouteMeta.build(RouteType.ACTIVITY, ChangePhoneActivity.class, "/user/changephoneactivity", "user", null, -1, -2147483648));
    atlas.put("/user/CountryListActivity", RouteMeta.build(RouteType.ACTIVITY, CountryListActivity.class, "/user/countrylistactivity", "user", null, -1, -2147483648));
    atlas.put("/user/FaceDiscernActivity", RouteMeta.build(RouteType.ACTIVITY, FaceDiscernActivity.class, "/user/facediscernactivity", "user", null, -1, -2147483648));
    // This is the only route here that declares its parameters, as a map from extra name to an
    // integer code; it declares one extra, named "type".
    atlas.put("/user/ForeignIdentityAuthenticationActivity", RouteMeta.build(RouteType.ACTIVITY, ForeignIdentityAuthenticationActivity.class, "/user/foreignidentityauthenticationactivity", "user", new HashMap<String, Integer>() {{put("type", 3); }}, -1, -2147483648));
    atlas.put("/user/LoginActivity", RouteMeta.build(RouteType.ACTIVITY, LoginActivity.class, "/user/loginactivity", "user", null, -1, -2147483648));
    atlas.put("/user/MessageActivity", RouteMeta.build(RouteType.ACTIVITY, MessageActivity.class, "/user/messageactivity", "user", null, -1, -2147483648));
    atlas.put("/user/ThirdBindActivity", RouteMeta.build(RouteType.ACTIVITY, ThirdBindActivity.class, "/user/thirdbindactivity", "user", null, -1, -2147483648));
    // The key and the class name differ: "/user/authentication" opens
    // StatusAuthenticationActivity.
    atlas.put("/user/authentication", RouteMeta.build(RouteType.ACTIVITY, StatusAuthenticationActivity.class, "/user/authentication", "user", null, -1, -2147483648));
    atlas.put("/user/identityAuthenticationActivity", RouteMeta.build(RouteType.ACTIVITY, IdentityAuthenticationActivity.class, "/user/identityauthenticationactivity", "user", null, -1, -2147483648));
    // A provider sits in the same table as the activities. ARouter$$Providers$$app points
    // IUserService at this same class, path and group.
    atlas.put("/user/service", RouteMeta.build(RouteType.PROVIDER, IUserServiceImpl.class, "/user/service", "user", null, -1, -2147483648));
  }
}
