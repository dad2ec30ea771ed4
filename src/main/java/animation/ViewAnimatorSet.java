/*
 * Groups ViewPropertyAnimatorCompat animators so they start together, optionally with one shared
 * duration and interpolator, and report to a single listener. The builder calls collect animators
 * and settings, and start applies them to each animator and attaches the shared endListener. That
 * listener forwards one start and one end for the whole group, then clears the started flag so the
 * set can be started again. While started is true, configuration changes and repeated start calls
 * are ignored.
 */
package animation;

import android.view.View;
import android.view.animation.Interpolator;

import androidx.core.view.ViewPropertyAnimatorListener;
import androidx.core.view.ViewPropertyAnimatorListenerAdapter;
import androidx.core.view.ViewPropertyAnimatorCompat;

import java.util.ArrayList;

public class ViewAnimatorSet {

    /**
     * -1 means each animator keeps its own duration; start only overrides it when this value is
     * zero or more.
     */
    private long duration = -1;

    private Interpolator interpolator;

    private boolean started;

    ViewPropertyAnimatorListener listener1;

    final ArrayList<ViewPropertyAnimatorCompat> animators = new ArrayList<>();

    // Reports the start once and the end after every animator has finished
    private final ViewPropertyAnimatorListenerAdapter endListener = new ViewPropertyAnimatorListenerAdapter() {
        // Separate from the outer started flag: every animator calls onAnimationStart, and this
        // flag makes sure listener1 hears about it only once per run.
        private boolean started = false;
        private int finishedCount = 0;

        @Override
        public void onAnimationEnd(View view) {
            // Counts ends across all animators. With three animators, the third end makes
            // finishedCount 3, which equals size, so the end is reported once and the state is
            // reset. The listener receives null because no single view stands for the whole set.
            if (++finishedCount == animators.size()) {
                if (listener1 != null) {
                    listener1.onAnimationEnd(null);
                }
                reset();
            }
        }

        @Override
        public void onAnimationStart(View view) {
            if (started) {
                return;
            }
            started = true;
            if (listener1 != null) {
                listener1.onAnimationStart(null);
            }
        }

        void reset() {
            finishedCount = 0;
            started = false;
            // Clears the outer started flag, so start, play and the setters work again after a
            // completed run.
            markStopped();
        }
    };

    public ViewAnimatorSet() {
    }

    public void cancel() {
        if (!started) {
            return;
        }
        for (ViewPropertyAnimatorCompat animator : animators) {
            animator.cancel();
        }
        started = false;
    }

    void markStopped() {
        started = false;
    }

    public ViewAnimatorSet play(ViewPropertyAnimatorCompat animator) {
        if (!started) {
            animators.add(animator);
        }
        return this;
    }

    public ViewAnimatorSet playAfter(ViewPropertyAnimatorCompat animator, ViewPropertyAnimatorCompat next) {
        animators.add(animator);
        // The delay is read from the first animator's duration at this moment, so a duration that
        // start applies later does not change it.
        next.setStartDelay(animator.getDuration());
        animators.add(next);
        return this;
    }

    public ViewAnimatorSet setDuration(long duration) {
        if (!started) {
            this.duration = duration;
        }
        return this;
    }

    public ViewAnimatorSet setInterpolator(Interpolator interpolator) {
        if (!started) {
            this.interpolator = interpolator;
        }
        return this;
    }

    public ViewAnimatorSet setListener(ViewPropertyAnimatorListener listener) {
        if (!started) {
            this.listener1 = listener;
        }
        return this;
    }

    public void start() {
        if (started) {
            return;
        }
        for (ViewPropertyAnimatorCompat animator : animators) {
            if (duration >= 0) {
                animator.setDuration(duration);
            }
            if (interpolator != null) {
                animator.setInterpolator(interpolator);
            }
            // Every animator must report to this shared listener before it starts, or the end
            // count would never reach animators.size().
            animator.setListener(endListener);
            animator.start();
        }
        started = true;
    }

}
