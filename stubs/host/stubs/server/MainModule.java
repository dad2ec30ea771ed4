/*
 * Backend replacement, the calls of the main screen and its home tab: the operator's
 * advertisements (the banner of a location, the newest one as a pop-up), the signed-in user's
 * messages (the unread ones are the home notices and the unread count), the tasks waiting for the
 * user, and the organisation-name-change notices, marked read once the user has seen them.
 */
package stubs.server;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class MainModule {

    /** The operator's published advertisements (AdvertisingBean keys and locationId), oldest first. */
    public static final List<Map<String, Object>> adverts = new ArrayList<>();
    /** Messages to users (MessageBean keys and userId); readType "01" once read. */
    public static final List<Map<String, Object>> messages = new ArrayList<>();
    /** Tasks to handle (userId of who handles it, orgId); auditStatus "00" while waiting. */
    public static final List<Map<String, Object>> tasks = new ArrayList<>();
    /** Organisation-name-change notices (smsInfoId, msgTitle, msgContent and userId); read once seen. */
    public static final List<Map<String, Object>> smsInfos = new ArrayList<>();

    static void register() {
        Backend.route("common/advertisement/getAdvertisementUpToTheMinute",
                call -> adverts.isEmpty() ? new LinkedHashMap<>() : adverts.get(adverts.size() - 1));
        Backend.route("common/advertisement/getAdvertisementByLocation", call -> {
            List<Map<String, Object>> found = new ArrayList<>();
            for (Map<String, Object> advert : adverts) {
                if (String.valueOf(advert.get("locationId")).equals(call.field("locationId"))) {
                    found.add(advert);
                }
            }
            return found;
        });
        Backend.route("ctepapp/task/listMajorMsg", call -> {
            List<Map<String, Object>> unread = unreadMessages(call.user());
            Collections.reverse(unread);
            return unread;
        });
        Backend.route("ctepapp/task/getMsgUnreadNum", call -> {
            Map<String, Object> number = new LinkedHashMap<>();
            number.put("messageUnreadNum", String.valueOf(unreadMessages(call.user()).size()));
            return number;
        });
        Backend.route("ctepapp/task/getTaskCount", call -> {
            Object userId = call.user().get("userId");
            int waiting = 0;
            for (Map<String, Object> task : tasks) {
                if (userId.equals(task.get("userId")) && "00".equals(task.get("auditStatus"))
                        && (call.field("orgId") == null || call.field("orgId").equals(task.get("orgId")))) {
                    waiting++;
                }
            }
            Map<String, Object> count = new LinkedHashMap<>();
            count.put("waitTaskCount", waiting);
            return count;
        });
        Backend.route("common/sms/getOrgNameChangeSmsInfo", call -> {
            Object userId = call.user().get("userId");
            List<Map<String, Object>> unseen = new ArrayList<>();
            for (Map<String, Object> info : smsInfos) {
                if (userId.equals(info.get("userId")) && !Boolean.TRUE.equals(info.get("read"))) {
                    unseen.add(info);
                }
            }
            Map<String, Object> sms = new LinkedHashMap<>();
            sms.put("smsInfoData", unseen);
            return sms;
        });
        Backend.route("common/sms/updateSmsInfoMsgStatusRead", call -> {
            Object userId = call.user().get("userId");
            List<String> ids = java.util.Arrays.asList(String.valueOf(call.field("smsInfoIds")).split(","));
            for (Map<String, Object> info : smsInfos) {
                if (userId.equals(info.get("userId")) && ids.contains(String.valueOf(info.get("smsInfoId")))) {
                    info.put("read", true);
                }
            }
            return new LinkedHashMap<>();
        });
    }

    private static List<Map<String, Object>> unreadMessages(Map<String, Object> user) {
        List<Map<String, Object>> unread = new ArrayList<>();
        for (Map<String, Object> message : messages) {
            if (user.get("userId").equals(message.get("userId")) && !"01".equals(message.get("readType"))) {
                unread.add(message);
            }
        }
        return unread;
    }

    static void clear() {
        adverts.clear();
        messages.clear();
        tasks.clear();
        smsInfos.clear();
    }
}
