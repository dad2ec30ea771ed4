// Stand-in for NewbieGuide (com.app.hubert.guide), which no registry serves: one view that a
// guide page leaves uncovered, and the shape of the hole.
package com.app.hubert.guide.model;

import android.graphics.RectF;
import android.view.View;

public class HighLight {
    public enum Shape {
        CIRCLE, ROUND_RECTANGLE
    }

    final View view;
    final Shape shape;
    final int round;
    final int padding;

    HighLight(View view, Shape shape, int round, int padding) {
        this.view = view;
        this.shape = shape;
        this.round = round;
        this.padding = padding;
    }

    /** The view's bounds, with the padding, in the coordinates of the given overlay. */
    public RectF getRectF(View overlay) {
        int[] target = new int[2];
        int[] origin = new int[2];
        view.getLocationInWindow(target);
        overlay.getLocationInWindow(origin);
        float left = target[0] - origin[0], top = target[1] - origin[1];
        return new RectF(left - padding, top - padding, left + view.getWidth() + padding, top + view.getHeight() + padding);
    }

    public Shape getShape() {
        return shape;
    }

    public int getRound() {
        return round;
    }
}
