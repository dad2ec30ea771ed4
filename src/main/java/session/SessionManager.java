package session;

import android.content.Context;
import android.text.TextUtils;

import com.calledex.agency.common.contract.UserInfo;
import com.google.gson.Gson;

import app.common.SpUtils;

/**
 * The signed-in user, kept in preferences: the whole UserInfo as JSON, its token under
 * "login_token" (sent with every call) and its id under "sp_user_id".
 */
public class SessionManager {

    private static final String KEY_USER_INFO = "sp_user_info";
    private static final String KEY_TOKEN = "login_token";
    private static final String KEY_USER_ID = "sp_user_id";

    private static final SessionManager instance = new SessionManager();
    private final Gson gson = new Gson();
    /** The session as the screens hold and change it, and the application it was read for. */
    private UserInfo userInfo;
    private Context owner;

    public static SessionManager getInstance() {
        return instance;
    }

    /**
     * A profile answer without a token (a later refresh) keeps the token already stored.
     */
    public void saveUserInfo(Context context, UserInfo userInfo) {
        this.userInfo = userInfo;
        owner = context.getApplicationContext();
        SpUtils.putString(context, KEY_USER_INFO, gson.toJson(userInfo));
        if (!TextUtils.isEmpty(userInfo.getAccessToken())) {
            SpUtils.putString(context, KEY_TOKEN, userInfo.getAccessToken());
        }
        SpUtils.putString(context, KEY_USER_ID, userInfo.getUserId());
    }

    /**
     * Null when nobody is signed in.
     */
    public UserInfo getUserInfo(Context context) {
        if (userInfo == null || owner != context.getApplicationContext()) {
            String json = SpUtils.getString(context, KEY_USER_INFO);
            userInfo = TextUtils.isEmpty(json) ? null : gson.fromJson(json, UserInfo.class);
            owner = context.getApplicationContext();
        }
        return userInfo;
    }

    public boolean isAuthenticated(Context context) {
        return getUserInfo(context) != null && !TextUtils.isEmpty(SpUtils.getString(context, KEY_TOKEN));
    }

    public void clearUserInfo(Context context) {
        userInfo = null;
        SpUtils.putString(context, KEY_USER_INFO, "");
        SpUtils.putString(context, KEY_TOKEN, "");
        SpUtils.putString(context, KEY_USER_ID, "");
    }

    /**
     * Writes back the session a screen changed in place (getUserInfo() and a setter); the
     * sign-outs go through clearUserInfo.
     */
    public void logout(Context context) {
        UserInfo current = getUserInfo(context);
        if (current != null) {
            saveUserInfo(context, current);
        }
    }
}
