/*
 * Callback receiving a selected position together with a string value.
 */
package com.fenlevia.logomakeresport.main;

public interface OnGetImgBackgndSelect {

    void ongetPosition(int position, String val);
}
