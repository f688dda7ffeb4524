/*
 * Callback carrying a page's text, colours, gradient, spacing, alignment, background, border and
 * shadow settings.
 */
package com.fenlevia.logomakeresport.main;

import android.graphics.drawable.GradientDrawable;

public interface OnGetImageOnTouch {

    void ongetPosition(String page, String text, String textColor, GradientDrawable.Orientation gradientVal,
                       int[] gradientIntVal, String gradientColorTwo, int lineSpacing, String alignType, String bgColor, boolean borderVisibility, int shadowValue);
}
