/*
 * Callback interface that delivers a color int together with a tag string and a position.
 */
package com.fenlevia.logomakeresport.main;

public interface GetColorListener
{
    void onColor(int color, String tag, int position);
}
