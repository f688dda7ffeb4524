/*
 * Three static lookups, each resolving one bundled font resource through ResourcesCompat.getFont
 * with the caller's Context; the class holds no state, and callers pick the font by where it is
 * used: headers, the first page or body text.
 */
package com.fenlevia.logomakeresport.main;

import android.content.Context;
import android.graphics.Typeface;

import androidx.core.content.res.ResourcesCompat;

import com.fenlevia.logomakeresport.R;

/**
 * The app's typefaces, loaded from res/font.
 */
public class Constants {

    public static Typeface getHeaderTypeface(Context context) {
        return ResourcesCompat.getFont(context, R.font.ffont89);
    }

    public static Typeface getFirstPageTypeface(Context context) {
        return ResourcesCompat.getFont(context, R.font.ffont90);
    }

    public static Typeface getTextTypeface(Context context) {
        return ResourcesCompat.getFont(context, R.font.font3);
    }
}
