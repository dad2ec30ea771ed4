/*
 * Backend replacement, the service centre: the groups of services the operator publishes (groups:
 * AppCenterBean keys classifyName, classifyType, sort, and resourceCenter true for the resource
 * centre's groups) and the services in them (services: PublicServiceAppListBean keys with the
 * classifyType of their group, friendlyRemind and serviceDescription); the users' grants of
 * services (ServiceListBean keys, isGrant "01"), saved when a user agrees, listed and removed; and
 * the landing address of a granted service, its serviceUrl with a ticket kept in tickets.
 */
package stubs.server;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public final class ServiceModule {

    /** The operator's service groups. */
    public static final List<Map<String, Object>> groups = new ArrayList<>();
    /** The operator's services, each with the classifyType of its group. */
    public static final List<Map<String, Object>> services = new ArrayList<>();
    /** The users' grants of services. */
    public static final List<Map<String, Object>> grants = new ArrayList<>();
    /** Landing tickets handed out -> the userId they stand for. */
    public static final Map<String, String> tickets = new HashMap<>();

    private static final String[] APP_KEYS = {"id", "serviceName", "serviceIconUrl", "serviceType", "serviceUrl",
            "useStatus", "landingPageType", "authLevel", "newCorner"};

    static void register() {
        Backend.route("appcenter/serviceConfig/listConfig", call -> groupList(false));
        Backend.route("appcenter/serviceConfig/resourceCenterGroupList", call -> groupList(true));
        Backend.route("appcenter/serviceGrant/checkServiceGrant", call -> {
            Map<String, Object> user = call.user();
            Map<String, Object> service = service(call.field("serviceId"));
            Map<String, Object> grant = grant(user, call.field("serviceId"));
            Map<String, Object> info = grant != null ? new LinkedHashMap<>(grant) : new LinkedHashMap<>();
            if (grant == null) {
                info.put("serviceId", service.get("id"));
                info.put("serviceType", service.get("serviceType"));
                info.put("serviceName", service.get("serviceName"));
                info.put("serviceIconUrl", service.get("serviceIconUrl"));
                info.put("friendlyRemind", service.get("friendlyRemind"));
                info.put("serviceDescription", service.get("serviceDescription"));
                info.put("isGrant", "00");
            }
            return info;
        });
        Backend.route("appcenter/serviceGrant/saveServiceGrant", call -> {
            Map<String, Object> user = call.user();
            String serviceId = call.field("serviceId");
            Map<String, Object> service = service(serviceId);
            String now = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
            Map<String, Object> grant = grant(user, serviceId);
            if (grant == null) {
                grant = new LinkedHashMap<>();
                grant.put("id", Store.nextId());
                grant.put("userId", user.get("userId"));
                grant.put("serviceId", serviceId);
                grant.put("createTime", now);
                grant.put("isGrant", "01");
                grant.put("friendlyRemind", service.get("friendlyRemind"));
                grant.put("serviceDescription", service.get("serviceDescription"));
                grants.add(grant);
            }
            grant.put("serviceType", call.field("serviceType"));
            grant.put("serviceName", call.field("serviceName"));
            grant.put("serviceUrl", call.field("serviceUrl"));
            grant.put("serviceIconUrl", call.field("serviceIconUrl"));
            grant.put("updateTime", now);
            return null;
        });
        Backend.route("appcenter/serviceGrant/listServiceGrant", call -> {
            Map<String, Object> user = call.user();
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> grant : grants) {
                if (user.get("userId").equals(grant.get("userId"))) {
                    list.add(new LinkedHashMap<>(grant));
                }
            }
            return list;
        });
        Backend.route("appcenter/serviceGrant/removeServiceGrant", call -> {
            Map<String, Object> user = call.user();
            for (Iterator<Map<String, Object>> it = grants.iterator(); it.hasNext(); ) {
                Map<String, Object> grant = it.next();
                if (user.get("userId").equals(grant.get("userId")) && String.valueOf(grant.get("id")).equals(call.field("id"))) {
                    it.remove();
                    return null;
                }
            }
            throw new Backend.Fail("1", "授权记录不存在");
        });
        Backend.route("appcenter/serviceConfig/doAuthThirdJumpLand", call -> {
            Map<String, Object> user = call.user();
            service(call.field("serviceId"));
            if (grant(user, call.field("serviceId")) == null) {
                throw new Backend.Fail("1", "服务未授权");
            }
            String url = call.field("serviceUrl");
            if (url == null || url.isEmpty()) {
                throw new Backend.Fail("1", "服务地址为空");
            }
            String ticket = UUID.randomUUID().toString();
            tickets.put(ticket, (String) user.get("userId"));
            Map<String, Object> landing = new LinkedHashMap<>();
            landing.put("authServiceUrl", url + (url.contains("?") ? "&" : "?") + "ticket=" + ticket);
            return landing;
        });
    }

    private static List<Map<String, Object>> groupList(boolean resourceCenter) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> group : groups) {
            if (resourceCenter != Boolean.TRUE.equals(group.get("resourceCenter"))) {
                continue;
            }
            Map<String, Object> bean = new LinkedHashMap<>();
            bean.put("classifyName", group.get("classifyName"));
            bean.put("classifyType", group.get("classifyType"));
            bean.put("sort", group.getOrDefault("sort", 0));
            List<Map<String, Object>> apps = new ArrayList<>();
            for (Map<String, Object> service : services) {
                if (String.valueOf(group.get("classifyType")).equals(String.valueOf(service.get("classifyType")))) {
                    Map<String, Object> app = new LinkedHashMap<>();
                    for (String key : APP_KEYS) {
                        app.put(key, service.get(key));
                    }
                    apps.add(app);
                }
            }
            bean.put("configVoList", apps);
            list.add(bean);
        }
        list.sort(Comparator.comparingInt(bean -> ((Number) bean.get("sort")).intValue()));
        return list;
    }

    private static Map<String, Object> service(String id) {
        for (Map<String, Object> service : services) {
            if (String.valueOf(service.get("id")).equals(id)) {
                return service;
            }
        }
        throw new Backend.Fail("1", "服务不存在");
    }

    private static Map<String, Object> grant(Map<String, Object> user, String serviceId) {
        for (Map<String, Object> grant : grants) {
            if (user.get("userId").equals(grant.get("userId")) && String.valueOf(grant.get("serviceId")).equals(serviceId)) {
                return grant;
            }
        }
        return null;
    }

    static void clear() {
        groups.clear();
        services.clear();
        grants.clear();
        tickets.clear();
    }
}
