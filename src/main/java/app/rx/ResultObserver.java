package app.rx;

import io.reactivex.rxjava3.core.FlowableSubscriber;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import org.reactivestreams.Subscription;

/**
 * The app's observer of a request or a background task: onSuccess gets each value, onError the
 * failure (an ApiException when the server answered with a non-zero returnCode), onComplete the
 * end. It subscribes to a Flowable or an Observable alike, and is the Disposable a presenter keeps
 * so that leaving the screen cancels the call.
 */
public abstract class ResultObserver<T> implements FlowableSubscriber<T>, Observer<T>, Disposable {

    private volatile boolean disposed;
    private volatile Subscription subscription;
    private volatile Disposable upstream;

    public abstract void onSuccess(T t);

    @Override
    public final void onNext(T t) {
        onSuccess(t);
    }

    @Override
    public final void onSubscribe(Subscription s) {
        subscription = s;
        if (disposed) {
            s.cancel();
        } else {
            s.request(Long.MAX_VALUE);
        }
    }

    @Override
    public final void onSubscribe(Disposable d) {
        upstream = d;
        if (disposed) {
            d.dispose();
        }
    }

    @Override
    public final void dispose() {
        disposed = true;
        Subscription s = subscription;
        if (s != null) {
            s.cancel();
        }
        Disposable d = upstream;
        if (d != null) {
            d.dispose();
        }
    }

    @Override
    public final boolean isDisposed() {
        return disposed;
    }
}
