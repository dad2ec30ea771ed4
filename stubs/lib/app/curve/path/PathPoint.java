package app.curve.path;

/**
 * Stands in, in this package, for signature-pad's package-private utils.SvgPoint, which SvgPath
 * writes: a point rounded to whole pixels, as "x,y" or relative to an earlier point.
 */
public class PathPoint {
    final int x;
    final int y;

    public PathPoint(Point2D point) {
        this.x = Math.round(point.x);
        this.y = Math.round(point.y);
    }

    /**
     * Offset from the reference point, e.g. (12,5) from (10,7) gives "2,-2".
     */
    public String formatFrom(PathPoint reference) {
        return (x - reference.x) + "," + (y - reference.y);
    }

    @Override
    public String toString() {
        return x + "," + y;
    }
}
