package app.curve.path;

/**
 * This class represents a Curve segment between two points
 */
public class CurveSegment {
    public Point2D start;
    public Point2D end;

    /**
     * Stores the given references as is and returns this for chaining.
     */
    public CurveSegment set(Point2D start, Point2D end) {
        this.start = start;
        this.end = end;
        return this;
    }
}
