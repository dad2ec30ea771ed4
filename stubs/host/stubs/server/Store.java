/*
 * Backend replacement: its in-memory data. What the app's earlier requests stored (users, their
 * tokens, SMS codes, uploaded files), and what the operator publishes (the current activity skin,
 * app releases), which a test or the start command may set as an operator would.
 */
package stubs.server;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

public final class Store {

    /** Users by userId, each with the keys of the app's UserInfo. */
    static final Map<String, Map<String, Object>> users = new LinkedHashMap<>();
    /** token -> userId; a user's older tokens are dropped when it signs in again. */
    static final Map<String, String> tokens = new HashMap<>();
    /** phone -> the SMS code last issued to it. */
    static final Map<String, String> smsCodes = new HashMap<>();
    /** Unregistered phones already told so once; the next sign-in registers them. */
    static final Set<String> warnedPhones = new HashSet<>();
    static final Map<String, Backend.Upload> files = new LinkedHashMap<>();
    /** The operator's published documents (templates to download) by path; they stay across tests. */
    static final Map<String, Backend.Upload> documents = new HashMap<>();
    /** The operator's current activity skin (ActivitySkinBean keys), null when there is none. */
    public static Map<String, Object> skin;
    /** The operator's published releases (VersionBean.DataBean keys). */
    public static final List<Map<String, Object>> releases = new ArrayList<>();
    private static int nextId;

    static synchronized void clear() {
        users.clear();
        tokens.clear();
        smsCodes.clear();
        warnedPhones.clear();
        files.clear();
        skin = null;
        releases.clear();
        nextId = 0;
        AccountModule.clear();
        MainModule.clear();
        UserIdentityModule.clear();
        MyModule.clear();
        PlatformModule.clear();
        OrgModule.clear();
        SealModule.clear();
        CertModule.clear();
        InvoiceModule.clear();
        ScanModule.clear();
        PayModule.clear();
        ServiceModule.clear();
    }

    static String nextId() {
        return String.valueOf(++nextId);
    }

    static Map<String, Object> userByPhone(String phone) {
        for (Map<String, Object> user : users.values()) {
            if (phone.equals(user.get("telephoneNum"))) {
                return user;
            }
        }
        return null;
    }

    /** A new token for the user; the ones it had before go stale, and a cancellation it asked for is taken back. */
    static Map<String, Object> signIn(Map<String, Object> user) {
        user.remove("cancelling");
        tokens.values().removeIf(user.get("userId")::equals);
        String token = UUID.randomUUID().toString();
        tokens.put(token, (String) user.get("userId"));
        user.put("accessToken", token);
        return new LinkedHashMap<>(user);
    }

    /** Keeps the upload and gives its id and the URL it is served back at. */
    static Map<String, Object> saveFile(Backend.Upload upload) {
        String id = nextId();
        files.put(id, upload);
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("fileId", id);
        result.put("fileName", upload.fileName);
        result.put("fileUrl", Backend.url() + "files/" + id);
        return result;
    }
}
