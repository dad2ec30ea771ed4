/*
 * Backend replacement, the calls of the app's start: the current activity skin, and the update
 * check (the newest published release of the app's platform, or the asking version itself when
 * nothing newer is published); what the operator publishes for them (releases, files to download).
 */
package stubs.server;

import java.util.LinkedHashMap;
import java.util.Map;

public final class StartModule {

    static void register() {
        Backend.route("ctepapp/common/getAppActivitySkin", call -> {
            if (Store.skin == null) {
                throw new Backend.Fail("-2", "当前没有活动");
            }
            return Store.skin;
        });
        Backend.route("gxapp/app/selectVersion", StartModule::selectVersion);
    }

    /** An operator publishes a release of the Android app: its version, notes and APK. */
    public static void release(String version, String notes, byte[] apk) {
        synchronized (Store.class) {
            Map<String, Object> release = new LinkedHashMap<>();
            release.put("platform", "Android");
            release.put("version", version);
            release.put("contents", notes);
            release.put("url", serve("agency-" + version + ".apk", apk));
            Store.releases.add(release);
        }
    }

    /** An operator's file (an APK, a skin's resource zip) put up for download; its URL. */
    public static String serve(String fileName, byte[] bytes) {
        synchronized (Store.class) {
            return (String) Store.saveFile(new Backend.Upload("file", fileName, "application/octet-stream", bytes)).get("fileUrl");
        }
    }

    private static Object selectVersion(Backend.Call call) {
        Map<String, Object> newest = new LinkedHashMap<>();
        newest.put("appId", call.field("appId"));
        newest.put("platform", call.field("platform"));
        newest.put("type", call.field("type"));
        newest.put("version", call.field("version") == null ? "0" : call.field("version"));
        for (Map<String, Object> release : Store.releases) {
            if (String.valueOf(release.get("platform")).equals(call.field("platform"))
                    && compare(String.valueOf(release.get("version")), (String) newest.get("version")) > 0) {
                newest = release;
            }
        }
        return newest;
    }

    /** Dotted versions compared number by number: 1.10.0 is newer than 1.9.2. */
    private static int compare(String a, String b) {
        String[] x = a.split("\\.");
        String[] y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int diff = Integer.compare(i < x.length ? Integer.parseInt(x[i]) : 0, i < y.length ? Integer.parseInt(y[i]) : 0);
            if (diff != 0) {
                return diff;
            }
        }
        return 0;
    }
}
