package com.calledex.agency.seal.mvp.view.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * A square name seal: a red frame with the name inside, two characters a column read from the
 * right, or a row for a two-character name.
 */
public class PersonalSealView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private String sealText = "";

    public PersonalSealView(Context context) {
        this(context, null);
    }

    public PersonalSealView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.RED);
    }

    public void setSealText(String text) {
        sealText = text == null ? "" : text;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float size = Math.min(getWidth(), getHeight());
        float border = size / 16;
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(border);
        canvas.drawRect(border / 2, border / 2, size - border / 2, size - border / 2, paint);
        int count = sealText.length();
        if (count == 0) {
            return;
        }
        paint.setStyle(Paint.Style.FILL);
        paint.setTextAlign(Paint.Align.CENTER);
        int columns = count <= 2 ? count : 2;
        int rows = (count + columns - 1) / columns;
        float cellW = (size - 4 * border) / columns;
        float cellH = (size - 4 * border) / rows;
        paint.setTextSize(Math.min(cellW, cellH) * 0.9f);
        for (int i = 0; i < count; i++) {
            // Columns run right to left, characters top to bottom within a column.
            int column = columns - 1 - i / rows;
            int row = i % rows;
            float x = 2 * border + cellW * (column + 0.5f);
            float y = 2 * border + cellH * (row + 0.5f) - (paint.descent() + paint.ascent()) / 2;
            canvas.drawText(sealText.substring(i, i + 1), x, y, paint);
        }
    }
}
