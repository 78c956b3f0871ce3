/*
 * Turns RoundedImageView's rounded clip into a circle by using half the shorter side as the corner
 * radius.
 */
package com.dratavan.freejiyocallertune.custom;

import android.content.Context;
import android.util.AttributeSet;

import com.dratavan.freejiyocallertune.roundedimageview.RoundedImageView;

/**
 * ImageView whose picture is clipped to a circle.
 */
public class CircleImageView extends RoundedImageView {

    public CircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected float getCornerRadius() {
        // A 200 by 120 view gets a radius of 60, so the clip is a full circle only when the view
        // is square.
        return Math.min(getWidth(), getHeight()) / 2f;
    }
}
