/*
 * Draws a round organisation seal entirely in onDraw from stored texts, sizes, margin multiples,
 * stretch factors and colour. Setters only store values, so a caller must invalidate the view to
 * see a change. One shared Paint is restyled in turn for the ring, star, upper arc, lower arc and
 * the straight line. drawArcText places arc text one character at a time by rotating the canvas.
 */
package com.calledex.agency.seal.mvp.view.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import java.util.HashMap;
import java.util.Map;

/**
 * A round organisation seal: a ring, the organisation name along the upper arc, a star in the
 * middle, the seal's kind below the star and its number along the lower arc. Sizes are in dp,
 * margins and the star are fractions of the seal's radius.
 */
public class OrgSealView extends View {
    /**
     * The key of the name's horizontal stretch in stretches; onDraw reads only this key.
     */
    public static final String STRETCH_KEY = "first_text_stretch";

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Map<String, Float> stretches = new HashMap<>();
    private String textFirst = "";
    private String textSecond = "";
    private String textThree = "";
    /**
     * Text sizes are dp values meant for a 75dp radius; onDraw scales them by the real radius.
     */
    private int firstTextSize = 21;
    private int secondTextSize = 12;
    private int threeTextSize = 20;
    /**
     * These are multiples of the radius. A larger first multiple moves the name outward. A larger
     * second multiple moves the number inward, because its radius uses 2 minus it.
     */
    private float firstTextMarginMultiple = 0.84f;
    private float secondTextMarginMultiple = 1.14f;
    private float starWidthMultiple = 1.2f;

    public OrgSealView(Context context) {
        this(context, null);
    }

    public OrgSealView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.RED);
        stretches.put(STRETCH_KEY, 1f);
    }

    public void setTextFirst(String text) {
        textFirst = text == null ? "" : text;
    }

    /**
     * The size of the organisation name, in dp.
     */
    public int getTextFirst() {
        return firstTextSize;
    }

    public void setTextSecond(String text) {
        textSecond = text == null ? "" : text;
    }

    public void setTextThree(String text) {
        textThree = text == null ? "" : text;
    }

    public void setFirstTextSize(int size) {
        firstTextSize = size;
    }

    public void setSecondTextSize(int size) {
        secondTextSize = size;
    }

    public void setThreeTextSize(int size) {
        threeTextSize = size;
    }

    public void setFirstTextMarginMultiple(float multiple) {
        firstTextMarginMultiple = multiple;
    }

    public void setSecondTextMarginMultiple(float multiple) {
        secondTextMarginMultiple = multiple;
    }

    public void setStarWidthMultiple(float multiple) {
        starWidthMultiple = multiple;
    }

    public void setColor(int color) {
        paint.setColor(color);
    }

    public float getStretch(String key) {
        Float value = stretches.get(key);
        return value == null ? 1f : value;
    }

    public void setStretch(String key, float value) {
        stretches.put(key, value);
    }

    /**
     * Converts dp to pixels with the screen density, so dp(2) is 4 px at density 2.
     */
    private float dp(float value) {
        return value * getResources().getDisplayMetrics().density;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        // The largest circle that fits, less a 2dp margin. A 300x300 px view at density 2 gives cx
        // 150 and radius 146 px.
        float radius = Math.min(cx, cy) - dp(2);
        // Nothing is drawn before layout or when the view is 4dp or less across.
        if (radius <= 0) {
            return;
        }
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(radius / 20);
        // The ring sits at radius minus radius/40, which is half the stroke width, so its outer
        // edge lands on radius.
        canvas.drawCircle(cx, cy, radius - radius / 40, paint);
        paint.setStyle(Paint.Style.FILL);

        // Star: five points around the centre.
        float outer = radius * 0.2f * starWidthMultiple;
        float inner = outer * 0.38f;
        Path star = new Path();
        // Ten vertices 36° apart, starting straight up and alternating outer and inner radius. At
        // the default multiple, outer is 0.24 of the radius.
        for (int i = 0; i < 10; i++) {
            double angle = Math.PI / 5 * i - Math.PI / 2;
            float r = i % 2 == 0 ? outer : inner;
            float x = cx + (float) (r * Math.cos(angle));
            float y = cy + (float) (r * Math.sin(angle));
            if (i == 0) {
                star.moveTo(x, y);
            } else {
                star.lineTo(x, y);
            }
        }
        star.close();
        canvas.drawPath(star, paint);

        // Organisation name along the upper arc, from about 8 o'clock to 4 o'clock.
        paint.setTextAlign(Paint.Align.CENTER);
        // Keeps the dp size true at a 75dp radius. With radius 146 px at density 2, the default 21
        // becomes 42 * 146 / 150 ≈ 40.9 px.
        paint.setTextSize(dp(firstTextSize) * radius / dp(75));
        // The stretch applies only to the name and is reset to 1 afterwards, because the Paint is
        // shared with the other texts.
        paint.setTextScaleX(getStretch(STRETCH_KEY));
        float firstRadius = radius * firstTextMarginMultiple - paint.getTextSize() / 2;
        drawArcText(canvas, textFirst, cx, cy, firstRadius, 240f, true);
        paint.setTextScaleX(1f);

        // Number along the lower arc.
        paint.setTextSize(dp(secondTextSize) * radius / dp(75));
        // With the default 1.14 this is 0.86 of the radius, less half the number's text size.
        float secondRadius = radius * (2 - secondTextMarginMultiple) - paint.getTextSize() / 2;
        drawArcText(canvas, textSecond, cx, cy, secondRadius, 100f, false);

        // Kind of seal, straight, under the star.
        paint.setTextSize(dp(threeTextSize) * radius / dp(75));
        canvas.drawText(textThree, cx, cy + radius * 0.55f, paint);
    }

    /**
     * Spreads text one character per angle over sweep degrees, centred on the top (top true) or
     * the bottom of the circle, reading left to right either way.
     */
    private void drawArcText(Canvas canvas, String text, float cx, float cy, float r, float sweep, boolean top) {
        int count = text.length();
        if (count == 0) {
            return;
        }
        // A 12-character name over 240° is spaced 240/11 ≈ 21.8° apart. A single character gets
        // step 0 and sits at the start angle.
        float step = count == 1 ? 0 : sweep / (count - 1);
        // Angles are screen degrees with y pointing down. The name's 240° runs from -210 to 30,
        // and the number's 100° runs from 140 down to 40.
        float start = top ? -90 - sweep / 2 : 90 + sweep / 2;
        for (int i = 0; i < count; i++) {
            float angle = top ? start + step * i : start - step * i;
            canvas.save();
            // Rotating about the centre turns the point straight above or below the centre to the
            // character's angle, keeping each glyph upright against the ring.
            canvas.rotate(angle + (top ? 90 : -90), cx, cy);
            float y = top ? cy - r : cy + r;
            // On the lower arc the baseline moves down by -(ascent + descent), so glyphs hang
            // below radius r rather than stand on it.
            canvas.drawText(text.substring(i, i + 1), cx, y - (top ? 0 : (paint.ascent() + paint.descent())), paint);
            canvas.restore();
        }
    }
}
