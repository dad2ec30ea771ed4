package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.calledex.agency.common.services.IUserService;
import com.calledex.agency.common.services.JsonServiceImpl;
import com.calledex.agency.user.services.IUserServiceImpl;

import java.util.Map;

/**
 * Provider index: maps each provider interface to its implementation, for lookups by type.
 */
public class ARouter$$Providers$$app implements IProviderGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> providers) {
    providers.put("com.alibaba.android.arouter.facade.service.SerializationService", RouteMeta.build(RouteType.PROVIDER, JsonServiceImpl.class, "/service/json", "service", null, -1, -2147483648));
    providers.put("com.calledex.agency.common.services.IUserService", RouteMeta.build(RouteType.PROVIDER, IUserServiceImpl.class, "/user/service", "user", null, -1, -2147483648));
  }
}
