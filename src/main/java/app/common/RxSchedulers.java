package app.common;

import com.calledex.agency.common.dialog.LoginInvalidDialog;
import com.calledex.agency.common.http.response.ApiException;
import com.calledex.agency.common.http.response.HttpResult;
import com.calledex.agency.common.http.response.Optional;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.FlowableTransformer;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * The two steps every request is composed with: the threads (the call on an IO thread, the answer
 * on the main thread) and the envelope check. returnCode "0" passes data on; any other code
 * becomes an ApiException with the header's msg and the response's data, and "5000" (token
 * invalid) also shows the login-invalid prompt.
 */
public class RxSchedulers {

    public static <T> FlowableTransformer<T, T> applySchedulers() {
        return upstream -> upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public static <T> FlowableTransformer<T, T> ioTransformer() {
        return applySchedulers();
    }

    public static <T> FlowableTransformer<T, T> ioToMain() {
        return applySchedulers();
    }

    public static <T> FlowableTransformer<T, T> io() {
        return applySchedulers();
    }

    public static <T> FlowableTransformer<T, T> ioThread() {
        return applySchedulers();
    }

    public static <T> FlowableTransformer<T, T> subscribeIoObserveMain() {
        return applySchedulers();
    }

    /**
     * Emits data. A successful answer without data has nothing to emit and fails like any other.
     */
    public static <T> FlowableTransformer<HttpResult<T>, T> handleResult() {
        return upstream -> upstream.flatMap(result -> result.isSuccess() && result.data != null
                ? Flowable.just(result.data) : RxSchedulers.<T>failure(result));
    }

    public static <T> FlowableTransformer<HttpResult<T>, T> mainTransformer() {
        return handleResult();
    }

    public static <T> FlowableTransformer<HttpResult<T>, T> mainThread() {
        return handleResult();
    }

    public static <T> FlowableTransformer<HttpResult<T>, T> dataTransformer() {
        return handleResult();
    }

    public static <T> FlowableTransformer<HttpResult<T>, T> listResultTransformer() {
        return handleResult();
    }

    /**
     * Emits data wrapped with its header, so a command's answer may have no data.
     */
    @SuppressWarnings("unchecked")
    public static <T> FlowableTransformer<HttpResult<T>, Optional<T>> handleOptional() {
        return upstream -> upstream.flatMap(result -> result.isSuccess()
                ? Flowable.just((Optional<T>) result.transform()) : RxSchedulers.<Optional<T>>failure(result));
    }

    public static <T> FlowableTransformer<HttpResult<T>, Optional<T>> handleOptionalResult() {
        return handleOptional();
    }

    public static <T> FlowableTransformer<HttpResult<T>, Optional<T>> handleOptionalData() {
        return handleOptional();
    }

    public static <T> FlowableTransformer<HttpResult<T>, Optional<T>> optionalTransformer() {
        return handleOptional();
    }

    public static <T> FlowableTransformer<HttpResult<T>, Optional<T>> optionalTransform() {
        return handleOptional();
    }

    public static <T> FlowableTransformer<HttpResult<T>, Optional<T>> optionalResultTransformer() {
        return handleOptional();
    }

    /**
     * Keeps the whole answer for callers that read its header themselves; an invalid token still
     * shows the prompt.
     */
    public static <T> FlowableTransformer<HttpResult<T>, HttpResult<T>> httpResultTransform() {
        return upstream -> upstream.doOnNext(RxSchedulers::checkToken);
    }

    private static <R> Flowable<R> failure(HttpResult<?> result) {
        checkToken(result);
        return Flowable.error(new ApiException(result.header.returnCode, result.header.msg, result.data));
    }

    private static void checkToken(HttpResult<?> result) {
        if (result.isTokenInvalid()) {
            String msg = result.header.msg;
            AndroidSchedulers.mainThread().scheduleDirect(
                    () -> LoginInvalidDialog.get().showLoginInvalidDialog(msg));
        }
    }
}
