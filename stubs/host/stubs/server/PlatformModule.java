/*
 * Backend replacement, the platform tab: the trading platforms the operator publishes (PlatformBean
 * keys: platformCode, platformName, platformIcon, areaCode, province and the "01"/"00"
 * certification flags), each platform's tools (PlatformToolBean keys with platformCode), and its
 * bulletins (platformCode and publishDate "yyyy-MM-dd"), counted for today, this month and in all.
 */
package stubs.server;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class PlatformModule {

    /** The operator's published trading platforms. */
    public static final List<Map<String, Object>> platforms = new ArrayList<>();
    /** The tools of the platforms, each with the platformCode it belongs to. */
    public static final List<Map<String, Object>> tools = new ArrayList<>();
    /** The bulletins of the platforms: platformCode and publishDate. */
    public static final List<Map<String, Object>> bulletins = new ArrayList<>();

    static void register() {
        Backend.route("ctepapp/interConnectionPlatform/getTradingPlatforms", call -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> platform : platforms) {
                list.add(new LinkedHashMap<>(platform));
            }
            return list;
        });
        Backend.route("ctepapp/interConnectionPlatform/getPlatformByCode", call -> {
            Map<String, Object> platform = platform(call.field("platformCode"));
            Map<String, Object> support = new LinkedHashMap<>();
            support.put("platformCode", platform.get("platformCode"));
            support.put("platformName", platform.get("platformName"));
            support.put("platformDownUrl", platform.get("platformIcon"));
            support.put("caCertification", platform.get("caCertification"));
            support.put("checkCertification", platform.get("checkCertification"));
            support.put("publicChainCertification", platform.get("publicChainCertification"));
            return support;
        });
        Backend.route("ctepapp/interConnectionPlatform/listPlatformTools", call -> {
            String code = platform(call.field("platformCode")).get("platformCode").toString();
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> tool : tools) {
                if (code.equals(tool.get("platformCode"))) {
                    list.add(new LinkedHashMap<>(tool));
                }
            }
            return list;
        });
        Backend.route("gxapp/bulletin/getBulletinCountByPlatformCode", call -> {
            String code = platform(call.field("platformCode")).get("platformCode").toString();
            LocalDate today = LocalDate.now();
            int day = 0;
            int month = 0;
            int total = 0;
            for (Map<String, Object> bulletin : bulletins) {
                if (!code.equals(bulletin.get("platformCode"))) {
                    continue;
                }
                LocalDate date = LocalDate.parse(String.valueOf(bulletin.get("publishDate")));
                total++;
                if (date.getYear() == today.getYear() && date.getMonth() == today.getMonth()) {
                    month++;
                    if (date.equals(today)) {
                        day++;
                    }
                }
            }
            Map<String, Object> count = new LinkedHashMap<>();
            count.put("toDayCount", String.valueOf(day));
            count.put("monthCount", String.valueOf(month));
            count.put("totalCount", String.valueOf(total));
            return count;
        });
    }

    private static Map<String, Object> platform(String code) {
        for (Map<String, Object> platform : platforms) {
            if (String.valueOf(platform.get("platformCode")).equals(code)) {
                return platform;
            }
        }
        throw new Backend.Fail("1", "平台不存在");
    }

    static void clear() {
        platforms.clear();
        tools.clear();
        bulletins.clear();
    }
}
