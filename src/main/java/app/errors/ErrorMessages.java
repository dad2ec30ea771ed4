/*
 * Turns a Throwable into a short user-facing string by checking its runtime type in a fixed order,
 * ending with the throwable's own message. The order matters because ConnectException is a
 * subclass of SocketException. It must be tested in the first branch, or a refused connection
 * would get the SocketException branch's text instead.
 */
package app.errors;

import com.calledex.agency.common.http.response.ApiException;
import com.google.gson.JsonParseException;

import java.net.ConnectException;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.text.ParseException;
import java.util.concurrent.TimeoutException;

import org.json.JSONException;

import retrofit2.HttpException;

public class ErrorMessages {

    /**
     * A null argument fails every instanceof test and reaches the last branch, where getMessage
     * throws NullPointerException. Any branch that returns getMessage may return null.
     */
    public static String toUserMessage(Throwable throwable) {
        if (throwable instanceof ConnectException
                || throwable instanceof SocketTimeoutException
                || throwable instanceof TimeoutException) {
            return "网络异常，请稍后重试！";

        } else if (throwable instanceof HttpException) {
            HttpException httpException = (HttpException) throwable;
            int code = httpException.code();
            // For example, 401 returns the log-in-again text, 503 the generic network-error text
            // and 429 the too-frequent text. An unlisted code such as 418 returns the exception's
            // message.
            if (code == 401) {
                return "请重新登录!";
            } else if (code == 404 || code == 403 || code == 500 || code == 502
                    || code == 503 || code == 504 || code == 408) {
                return "网络错误!";
            } else if (code == 429) {
                return "请求过于频繁!";
            } else {
                return throwable.getMessage();
            }

        } else if (throwable instanceof ApiException) {
            ApiException apiException = (ApiException) throwable;
            String code = apiException.getCode();
            // getCode must not return null here, or equals throws NullPointerException.
            if (code.equals("1")) {
                return throwable.getMessage();
            } else {
                return throwable.getMessage();
            }
        } else if (throwable instanceof JsonParseException
                || throwable instanceof JSONException
                || throwable instanceof ParseException) {
            return "解析错误！";

        } else if (throwable instanceof UnknownHostException) {
            return "网络未连接！";

        } else if (throwable instanceof SocketException) {
            return "网络连接失败！";
        } else {
            return throwable.getMessage();
        }
    }
}
