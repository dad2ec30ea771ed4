package app.user.event;

/**
 * EventBus event: WeChat's answer to an authorisation request, its error code (0 = granted) and
 * the auth code it gave.
 */
public class WeChatAuthEvent {
    private final int errCode;
    private final String code;

    public WeChatAuthEvent(int errCode, String code) {
        this.errCode = errCode;
        this.code = code;
    }

    public int getErrCode() {
        return errCode;
    }

    public String getCode() {
        return code;
    }
}
