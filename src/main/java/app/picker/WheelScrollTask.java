/*
 * TimerTask that eases a WheelView through a fixed pixel offset. Each run moves 10% of the
 * remaining offset, but at least one pixel in its direction, and sends message 1000 to the view's
 * handler. When one pixel or less remains, it cancels the view's future work and sends message
 * 3000. It also stops that way if a non-looping wheel reaches its first or last item.
 */
package app.picker;

import com.calledex.agency.common.widget.tiemselect.WheelView;

import java.util.TimerTask;

/**
 * <p>
 * 滚盘滚动处理线程
 * </p>
 *
 *
 */
public class WheelScrollTask extends TimerTask {
    private final WheelView wheelView;
    private int remainingOffset;
    private int initialOffset;
    private int step;

    public WheelScrollTask(WheelView wheelView, int offset) {
        this.wheelView = wheelView;
        initialOffset = offset;
        // Sentinel standing for "not started"; the first run loads initialOffset.
        remainingOffset = 2147483647;
        step = 0;
    }

    @Override
    public final void run() {
        if (this.remainingOffset == 2147483647) {
            this.remainingOffset = initialOffset;
        }

        // Remaining 57 gives a step of 5; remaining 7 truncates to 0 and is forced to 1 (or -1
        // when negative), so the offset always shrinks.
        this.step = (int) (remainingOffset * 0.1F);
        if (this.step == 0) {
            if (this.remainingOffset < 0) {
                this.step = -1;
            } else {
                this.step = 1;
            }
        }

        if (Math.abs(remainingOffset) <= 1) {
            wheelView.cancelFuture();
            wheelView.getHandler().sendEmptyMessage(3000);
        } else {
            WheelView wheel = wheelView;
            wheel.setTotalScrollY(wheel.getTotalScrollY() + step);
            if (!wheelView.isLoop()) {
                float itemHeight = wheelView.getItemHeight();
                float top = (-wheelView.getInitPosition()) * itemHeight;
                float bottom = (wheelView.getItemsCount() - 1 - wheelView.getInitPosition()) * itemHeight;
                // Hitting either end undoes this step before stopping, which keeps the offset
                // strictly inside the item range.
                if (wheelView.getTotalScrollY() <= top || wheelView.getTotalScrollY() >= bottom) {
                    wheel = wheelView;
                    wheel.setTotalScrollY(wheel.getTotalScrollY() - step);
                    wheelView.cancelFuture();
                    wheelView.getHandler().sendEmptyMessage(3000);
                    return;
                }
            }

            wheelView.getHandler().sendEmptyMessage(1000);
            // Remaining distance is reduced only after a successful step, so the loop ends when at
            // most 1 pixel is left.
            this.remainingOffset -= step;
        }
    }
}
