/*
 * Routes notification clicks to subclass hooks by scene type, so subclasses only implement
 * handleTitledNotice and handleOrgNotice. For custom actions and app launches, the message's extra
 * map is turned into a PushBean by writing it to JSON with Gson and reading it back. The scene
 * type then picks a hook. URL opens skip parsing and pass the message's url and title straight to
 * the titled hook. Activity opens keep only the superclass behaviour.
 */
package app.push;

import android.content.Context;

import com.calledex.agency.push.PushBean;
import com.umeng.message.UmengNotificationClickHandler;
import com.umeng.message.entity.UMessage;

import java.util.Map;

import com.google.gson.Gson;

/**
 * Notification click handler that parses the push extras into a PushBean
 * and dispatches by scene type to the subclass hooks.
 */
public abstract class PushClickHandler extends UmengNotificationClickHandler {

    @Override
    public void dealWithCustomAction(Context context, UMessage uMessage) {
        // Custom actions do not call super, so the hook is the only handling.
        dispatchMessage(context, uMessage.extra);
    }

    @Override
    public void launchApp(Context context, UMessage uMessage) {
        super.launchApp(context, uMessage);
        // The superclass launch runs first, and the hook fires after it returns.
        dispatchMessage(context, uMessage.extra);
    }

    @Override
    public void openActivity(Context context, UMessage uMessage) {
        // Activity opens are never passed to either hook.
        super.openActivity(context, uMessage);
    }

    @Override
    public void openUrl(Context context, UMessage uMessage) {
        // The url goes in as the content argument, and no superclass handling runs.
        handleTitledNotice(context, uMessage.url, uMessage.title);
    }

    private void dispatchMessage(Context context, Map<String, String> extra) {
        try {
            // The JSON round trip fills PushBean fields by key name. A null extra becomes a null
            // bean, and the NullPointerException that follows is caught below.
            String message = new Gson().toJson(extra);
            PushBean bean = new Gson().fromJson(message, PushBean.class);
            String scene_type = bean.getScene_type();
            // A null scene type throws inside the try, and any type other than "01" or "02" does
            // nothing.
            switch (scene_type) {
                case "00":
                    break;
                case "01":
                    handleTitledNotice(context, bean.getContent(), bean.getTitle());
                    break;
                case "02":
                    handleOrgNotice(context, bean.getContent(), bean.getOrg_id(), bean.getPlatform_code());
                    break;
            }
        } catch (Exception e) {
            // malformed payloads are ignored
        }
    }

    /**
     * Handles notifications carrying content and a title.
     */
    protected abstract void handleTitledNotice(Context context, String content, String title);

    /**
     * Handles notifications targeted at an organization.
     */
    protected abstract void handleOrgNotice(Context context, String content, String orgId, String platformCode);
}
