// Stand-in for NewbieGuide (com.app.hubert.guide), which no registry serves: puts the guide's
// pages over the activity one at a time (a tap moves on), and records that the label was shown.
package com.app.hubert.guide.core;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.app.hubert.guide.model.GuidePage;
import com.app.hubert.guide.model.HighLight;

public class Controller {
    private static final String PREFS = "NewbieGuide";
    private final Builder builder;
    private FrameLayout overlay;
    private GuidePage page;
    private int index;

    Controller(Builder builder) {
        this.builder = builder;
    }

    public void show() {
        SharedPreferences prefs = builder.activity.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        if (builder.guidePages.isEmpty() || prefs.getBoolean(builder.label, false)) {
            return;
        }
        ViewGroup decor = (ViewGroup) builder.activity.getWindow().getDecorView();
        decor.post(() -> {
            if (builder.activity.isFinishing() || overlay != null) {
                return;
            }
            overlay = new GuideLayout(builder.activity);
            overlay.setOnClickListener(v -> showPage(index + 1));
            decor.addView(overlay, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            // Stores a boolean, so each label shows at most once; NewbieGuide instead keeps a show
            // count per label, checks it against setShowCounts and skips the check when alwaysShow
            // is set.
            prefs.edit().putBoolean(builder.label, true).apply();
            showPage(0);
            if (builder.onGuideChangedListener != null) {
                builder.onGuideChangedListener.onShowed(this);
            }
        });
    }

    private void showPage(int position) {
        if (position >= builder.guidePages.size()) {
            remove();
            return;
        }
        index = position;
        page = builder.guidePages.get(position);
        overlay.removeAllViews();
        if (page.getLayoutRes() != 0) {
            LayoutInflater.from(builder.activity).inflate(page.getLayoutRes(), overlay, true);
        }
        overlay.invalidate();
    }

    public void remove() {
        if (overlay == null) {
            return;
        }
        ((ViewGroup) overlay.getParent()).removeView(overlay);
        overlay = null;
        if (builder.onGuideChangedListener != null) {
            builder.onGuideChangedListener.onRemoved(this);
        }
    }

    /** Dims the screen and cuts a hole over each highlighted view of the current page. */
    private class GuideLayout extends FrameLayout {
        private final Paint clear = new Paint(Paint.ANTI_ALIAS_FLAG);

        GuideLayout(Context context) {
            super(context);
            setWillNotDraw(false);
            setLayerType(LAYER_TYPE_SOFTWARE, null);
            clear.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        }

        @Override
        protected void onDraw(Canvas canvas) {
            canvas.drawColor(0xB3000000);
            if (page == null) {
                return;
            }
            for (HighLight highLight : page.getHighLights()) {
                RectF rect = highLight.getRectF(this);
                if (highLight.getShape() == HighLight.Shape.CIRCLE) {
                    canvas.drawCircle(rect.centerX(), rect.centerY(), Math.max(rect.width(), rect.height()) / 2, clear);
                } else {
                    canvas.drawRoundRect(rect, highLight.getRound(), highLight.getRound(), clear);
                }
            }
        }
    }
}
