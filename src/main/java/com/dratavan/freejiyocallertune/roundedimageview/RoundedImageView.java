/*
 * Clips the drawn image to a rounded rectangle covering the whole view; subclasses change the
 * shape only through getCornerRadius.
 */
package com.dratavan.freejiyocallertune.roundedimageview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * ImageView whose picture is clipped to a rectangle with rounded corners.
 */
public class RoundedImageView extends ImageView {

    private final Path mClipPath = new Path();

    public RoundedImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    protected float getCornerRadius() {
        // Eight density-independent pixels, converted to pixels for this screen.
        return 8 * getResources().getDisplayMetrics().density;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float radius = getCornerRadius();
        // Rebuilt on every draw so the clip follows any change in size.
        mClipPath.reset();
        mClipPath.addRoundRect(0, 0, getWidth(), getHeight(), radius, radius, Path.Direction.CW);
        // The clip must be set before super.onDraw draws the picture.
        canvas.clipPath(mClipPath);
        super.onDraw(canvas);
    }
}
