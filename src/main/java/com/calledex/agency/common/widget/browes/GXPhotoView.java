/*
 * Zoom and pan both change one Matrix that setImageMatrix hands to the image. scale tracks the
 * zoom relative to the fitted size. Nothing changes until enable switches to matrix scaling and
 * creates the detector. Each refit, on a size change or a new drawable, resets the matrix and
 * scale to 1, and the current zoom is lost.
 */
package com.calledex.agency.common.widget.browes;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Image that, once enabled, zooms with two fingers (from its fitted size up to four times) and
 * pans while zoomed.
 */
public class GXPhotoView extends AppCompatImageView {
    private final Matrix matrix = new Matrix();
    private ScaleGestureDetector scaleDetector;
    private float scale = 1f;
    private float lastX;
    private float lastY;

    public GXPhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void enable() {
        setScaleType(ScaleType.MATRIX);
        fit();
        scaleDetector = new ScaleGestureDetector(getContext(), new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // The detector's step is clamped so the total stays within 1 to 4: at scale 3.5, a
                // step of 1.2 would give 4.2, so 4 / 3.5 ≈ 1.14 is applied and scale becomes 4.
                float factor = Math.max(1f, Math.min(4f, scale * detector.getScaleFactor())) / scale;
                scale *= factor;
                matrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
                setImageMatrix(matrix);
                return true;
            }
        });
    }

    /** Fits the picture, centred, into the laid-out view: the size zoom starts from. */
    private void fit() {
        matrix.reset();
        Drawable drawable = getDrawable();
        // Before layout the width is 0 and the matrix stays identity; onSizeChanged refits once
        // the view has a size.
        if (drawable != null && getWidth() > 0) {
            matrix.setRectToRect(
                    new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight()),
                    new RectF(0, 0, getWidth() - getPaddingLeft() - getPaddingRight(),
                            getHeight() - getPaddingTop() - getPaddingBottom()),
                    Matrix.ScaleToFit.CENTER);
        }
        scale = 1f;
        setImageMatrix(matrix);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (scaleDetector != null) {
            fit();
        }
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        if (scaleDetector != null) {
            fit();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (scaleDetector == null) {
            return super.onTouchEvent(event);
        }
        scaleDetector.onTouchEvent(event);
        if (event.getActionMasked() == MotionEvent.ACTION_MOVE && scale > 1f && !scaleDetector.isInProgress()) {
            matrix.postTranslate(event.getX() - lastX, event.getY() - lastY);
            setImageMatrix(matrix);
        }
        // The position is stored on every event, the down included, so the first move's step
        // starts from the touch point.
        lastX = event.getX();
        lastY = event.getY();
        // While zoomed the parent may not intercept, so drags pan the image; at fitted size the
        // parent can take them.
        getParent().requestDisallowInterceptTouchEvent(scale > 1f);
        return true;
    }
}
