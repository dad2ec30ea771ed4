/*
 * Fills the index the router searches when a provider is requested by its interface class rather
 * than by path, as the Autowired injectors do for SerializationService. Each key is an interface's
 * fully qualified name, and each value is the implementation's route. Its path and group match the
 * ones the group tables use, e.g. IUniService maps to UniServiceImpl at "/service/uni" in group
 * "service".
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.calledex.agency.common.services.IOrgService;
import com.calledex.agency.common.services.IPublicService;
import com.calledex.agency.common.services.IUniService;
import com.calledex.agency.common.services.IUserService;
import com.calledex.agency.common.services.JsonServiceImpl;
import com.calledex.agency.organization.services.IOrgServiceImpl;
import com.calledex.agency.service.IPublicServiceImpl;
import com.calledex.agency.service.UniServiceImpl;
import com.calledex.agency.user.services.IUserServiceImpl;

import java.util.Map;

/**
 * Provider index: maps each provider interface to its implementation, for lookups by type.
 */
public class ARouter$$Providers$$app implements IProviderGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> providers) {
    providers.put("com.alibaba.android.arouter.facade.service.SerializationService", RouteMeta.build(RouteType.PROVIDER, JsonServiceImpl.class, "/service/json", "service", null, -1, -2147483648));
    // The org and public providers are found here by interface; their groups, "org" and "public",
    // are among those named in ARouter$$Root$$app.
    providers.put("com.calledex.agency.common.services.IOrgService", RouteMeta.build(RouteType.PROVIDER, IOrgServiceImpl.class, "/org/service", "org", null, -1, -2147483648));
    providers.put("com.calledex.agency.common.services.IPublicService", RouteMeta.build(RouteType.PROVIDER, IPublicServiceImpl.class, "/public/service", "public", null, -1, -2147483648));
    providers.put("com.calledex.agency.common.services.IUniService", RouteMeta.build(RouteType.PROVIDER, UniServiceImpl.class, "/service/uni", "service", null, -1, -2147483648));
    providers.put("com.calledex.agency.common.services.IUserService", RouteMeta.build(RouteType.PROVIDER, IUserServiceImpl.class, "/user/service", "user", null, -1, -2147483648));
  }
}
