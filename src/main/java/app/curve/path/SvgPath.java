/*
 * Builds the markup of one SVG path element from a start point and a chain of cubic curves. The
 * constructor writes a single 'c' command, so every curve appended by curveTo becomes further
 * operands of that one command. Each curve is formatted relative to current, and then current
 * moves to the curve's end, so curves must be added in drawing order. toString writes the start
 * after an 'M', then the collected curve data, inside a path element with the stroke width.
 */
package app.curve.path;

/**
 * <p>
 * This class represents an SVG path.<br>
 * Valid command elements are: [MOVE, CURVE] / ('M', 'c')
 * </p>
 */
public class SvgPath {

    public static final Character MOVE_COMMAND = 'M';
    public static final Character CURVE_COMMAND = 'c';

    private final PathPoint start;
    private PathPoint current;
    private final Integer strokeWidth;
    private final StringBuilder pathData;

    public SvgPath(PathPoint start, Integer stroke) {
        this.strokeWidth = stroke;
        this.start = start;
        this.current = start;
        this.pathData = new StringBuilder();
        this.pathData.append(CURVE_COMMAND);
    }

    public final PathPoint getCurrent() {
        return this.current;
    }

    public final Integer getStrokeWidth() {return this.strokeWidth;}

    private String format(PathPoint control1, PathPoint control2, PathPoint end) {
        String curve = control1.formatFrom(current) + " " + control2.formatFrom(current) + " " + end.formatFrom(current) + " ";
        if ("c0 0 0 0 0 0".equals(curve)) {
            return "";
        } else {
            return curve;
        }
    }

    public SvgPath curveTo(PathPoint control1, PathPoint control2, PathPoint end) {
        this.pathData.append(format(control1, control2, end));
        // This must come after format, which still reads the previous current point.
        this.current = end;
        return this;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("<path ");
        builder.append("stroke-width=\"").append(this.strokeWidth).append("\" ");
        builder.append("d=\"").append(MOVE_COMMAND).append(this.start).append(this.pathData);
        builder.append("\"/>");

        return builder.toString();
    }
}
