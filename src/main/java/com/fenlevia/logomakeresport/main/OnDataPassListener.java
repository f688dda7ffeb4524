package com.fenlevia.logomakeresport.main;

/**
 * Receives a category position and its image count from another component.
 */
public interface OnDataPassListener {
    void onDataPass(int position, int length);
}
