/*
 * Draws one anti-aliased stroked circle in the primary color, centered in the view and as large as
 * the view allows.
 */
package com.dratavan.freejiyocallertune.custom;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.dratavan.freejiyocallertune.R;

/**
 * The ring drawn around the album art.
 */
public class CircularSeekBar extends View {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public CircularSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(4 * getResources().getDisplayMetrics().density);
        mPaint.setColor(getResources().getColor(R.color.colorPrimary));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The stroke is centered on the path, so taking off its width keeps the whole ring inside
        // the view. A 300 px view with a 12 px stroke gets radius 144, with the outer edge at 150.
        float radius = (Math.min(getWidth(), getHeight()) - mPaint.getStrokeWidth()) / 2f;
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, radius, mPaint);
    }
}
