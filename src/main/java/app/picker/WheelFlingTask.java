/*
 * TimerTask that animates a fling on a WheelView by repeatedly shifting its total scroll offset.
 * Each run moves the offset by velocity/100 pixels, sends message 1000 to the view's handler, and
 * lowers the speed by 20. Once the speed is 20 or less, it cancels the view's future work and
 * sends message 2000. On a non-looping wheel, each step is held within the first and last item
 * positions.
 */
package app.picker;

import com.calledex.agency.common.widget.tiemselect.WheelView;

import java.util.TimerTask;

/**
 * <p>
 * 滚盘自动滚动处理线程
 * </p>
 */
public class WheelFlingTask extends TimerTask {
    private final WheelView wheelView;
    private float velocity;
    private final float initialVelocity;

    public WheelFlingTask(WheelView wheelView, float velocity) {
        this.wheelView = wheelView;
        initialVelocity = velocity;
        // Sentinel marking that the starting velocity has not been resolved yet; the first run
        // replaces it.
        this.velocity = 2.1474836E9F;
    }

    @Override
    public final void run() {
        if (this.velocity == 2.1474836E9F) {
            // Caps the starting speed at 2000 with its sign kept: -3500 becomes -2000, while 800
            // stays 800.
            if (Math.abs(initialVelocity) > 2000.0F) {
                this.velocity = initialVelocity > 0.0F ? 2000.0F : -2000.0F;
            } else {
                this.velocity = initialVelocity;
            }
        }

        if (Math.abs(this.velocity) >= 0.0F && Math.abs(this.velocity) <= 20.0F) {
            this.wheelView.cancelFuture();
            this.wheelView.getHandler().sendEmptyMessage(2000);
        } else {
            // Truncated per-run step: velocity 2000 moves 20 pixels and 150 moves 1; a positive
            // velocity lowers totalScrollY.
            int i = (int) (this.velocity / 100.0F);
            WheelView wheel = this.wheelView;
            wheel.setTotalScrollY(wheel.getTotalScrollY() - (float) i);
            if (!this.wheelView.isLoop()) {
                float itemHeight = this.wheelView.getItemHeight();
                // Offsets of the first and last items relative to the initial position: 10 items,
                // initPosition 3 and itemHeight 50 give top -150 and bottom 300.
                float top = (-this.wheelView.getInitPosition()) * itemHeight;
                float bottom = (this.wheelView.getItemsCount() - 1 - this.wheelView.getInitPosition()) * itemHeight;
                // Within a quarter item of an edge, the bound becomes the offset before this step
                // (totalScrollY + i), so the clamp below can return the wheel there.
                if (this.wheelView.getTotalScrollY() - itemHeight * 0.25 < top) {
                    top = this.wheelView.getTotalScrollY() + (float) i;
                } else if (this.wheelView.getTotalScrollY() + itemHeight * 0.25 > bottom) {
                    bottom = this.wheelView.getTotalScrollY() + (float) i;
                }

                if (this.wheelView.getTotalScrollY() <= top) {
                    // Setting ±40 means that after the decay of 20 below, the next run sees a
                    // speed of 20 and stops.
                    this.velocity = 40.0F;
                    this.wheelView.setTotalScrollY((int) top);
                } else if (this.wheelView.getTotalScrollY() >= bottom) {
                    this.wheelView.setTotalScrollY((int) bottom);
                    this.velocity = -40.0F;
                }
            }

            // Speed shrinks by 20 per run toward zero, so 2000 takes 99 runs to reach the stop
            // threshold.
            if (this.velocity < 0.0F) {
                this.velocity += 20.0F;
            } else {
                this.velocity -= 20.0F;
            }

            this.wheelView.getHandler().sendEmptyMessage(1000);
        }
    }
}
