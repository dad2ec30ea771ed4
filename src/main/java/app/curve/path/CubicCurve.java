/*
 * Holds the four points of a cubic Bézier curve and estimates its length by sampling it. set fills
 * all four at once and returns this for chaining, and arcLength reads every point, so all four
 * must be set first.
 */
package app.curve.path;

/**
 * This class represents a cubic bezier curve.
 */
public class CubicCurve {
    public Point2D start;
    public Point2D control1;
    public Point2D control2;
    public Point2D end;

    public float arcLength() {
        float arcLength = 0f;

        // Eleven samples give ten chords; the sum of chords never exceeds the true length and is
        // exact for a straight line.
        int steps = 10;
        double x = 0;
        double oldX = 0;
        double y = 0;
        double oldY = 0;

        for (int i = 0; i <= steps; i++) {
            float t = (float) i / steps;

            x = bezierAt(t, start.x, control1.x, control2.x, end.x);
            y = bezierAt(t, start.y, control1.y, control2.y, end.y);
            if (i > 0) {
                double dx = x - oldX;
                double dy = y - oldY;
                arcLength += Math.sqrt(dx * dx + dy * dy);
            }

            oldX = x;
            oldY = y;
        }
        return arcLength;
    }

    public CubicCurve set(Point2D start, Point2D control1, Point2D control2, Point2D end) {
        this.start = start;
        this.control1 = control1;
        this.control2 = control2;
        this.end = end;
        return this;
    }

    /**
     * At t = 0 this gives p0, and at t = 1 it gives p3.
     */
    public double bezierAt(float t, float p0, float p1, float p2, float p3 ) {
        return p0 * (1.0 - t) * (1.0 - t) * (1.0 - t) + p1 * 3.0 * (1.0 - t) * (1.0 - t) * t + p2 * 3.0 * (1.0 - t) * t * t + p3 * t * t * t;
    }
}
