/*
 * Single callback reporting a scale change as mode, ratio and animation flag.
 */
package app.pdf.listener;

public interface ScaleListener {
    void onScaleChanged(int mode, float ratio, boolean animation);
}
