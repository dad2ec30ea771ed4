package app.curve.path;

/**
 * This class represents a Point in a 2D space (with timestamp)
 */
public class Point2D {
    public float x;
    public float y;
    public long timeMillis;

    /**
     * Calculate the distance to a specific point
     *
     * @param pv second point
     * @return the distance
     */
    public float distanceTo(Point2D pv) {
        return (float)Math.sqrt(Math.pow(pv.x - this.x, 2) + Math.pow(pv.y - this.y, 2));
    }

    /**
     * Set the new values, x, y and current time
     *
     * @param x x position
     * @param y y position
     * @return the point
     */
    public Point2D set (float x, float y) {
        this.x = x;
        this.y = y;
        // Stamping here makes speedTo measure time between set calls.
        this.timeMillis = System.currentTimeMillis();
        return this;
    }

    /**
     * Calculate the point speed interval
     *
     * @param pv the second point
     * @return the value (float) of the speed
     */
    public float speedTo (Point2D pv) {
        // pv should be the earlier point, otherwise the speed is negative; equal times with
        // nonzero distance give Infinity. Example: 10 units over 20 ms gives 0.5.
        float speed = this.distanceTo(pv) / (this.timeMillis - pv.timeMillis);
        //prevent NaN Values
        return speed != speed ? 0 : speed;
    }
}
