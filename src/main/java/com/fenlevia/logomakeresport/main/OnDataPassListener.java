package com.fenlevia.logomakeresport.main;

/**
 * Receives a pair of indices from another component.
 */
public interface OnDataPassListener {
    void onDataPass(int ind_f, int ind_t);
}
