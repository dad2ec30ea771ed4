// Stand-in for NewbieGuide (com.app.hubert.guide), which no registry serves: one step of a
// guide, a layout shown over a dimmed screen with holes over the highlighted views.
package com.app.hubert.guide.model;

import java.util.ArrayList;
import java.util.List;

import android.view.View;

public class GuidePage {
    private final List<HighLight> highLights = new ArrayList<>();
    private int layoutRes;

    public static GuidePage newInstance() {
        return new GuidePage();
    }

    public GuidePage addHighLight(View view, HighLight.Shape shape) {
        return addHighLight(view, shape, 0, 0, null);
    }

    /** relativeGuide: a view placed beside the highlight; the callers pass none. */
    public GuidePage addHighLight(View view, HighLight.Shape shape, int round, int padding, Object relativeGuide) {
        highLights.add(new HighLight(view, shape, round, padding));
        return this;
    }

    public GuidePage setLayoutRes(int layoutRes) {
        this.layoutRes = layoutRes;
        return this;
    }

    public List<HighLight> getHighLights() {
        return highLights;
    }

    public int getLayoutRes() {
        return layoutRes;
    }
}
