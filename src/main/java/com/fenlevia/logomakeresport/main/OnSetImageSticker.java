/*
 * Declares one no-argument callback, so calls carry only a signal.
 */
package com.fenlevia.logomakeresport.main;

public interface OnSetImageSticker {

    void ongetSticker();
}
