/*
 * Gesture listener that passes each fling's vertical velocity to the WheelView's scrollBy and
 * ignores horizontal velocity.
 */
package app.picker;

import android.view.GestureDetector;
import android.view.MotionEvent;

import com.calledex.agency.common.widget.tiemselect.WheelView;

/**
 * <p>
 * 滚轮的手势监听
 * </p>
 *
 */
public class WheelGestureListener extends GestureDetector.SimpleOnGestureListener {
    private final WheelView wheelView;

    public WheelGestureListener(WheelView wheelView) {
        this.wheelView = wheelView;
    }

    @Override
    public final boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        this.wheelView.scrollBy(velocityY);
        // Returning true marks the fling as handled.
        return true;
    }
}
