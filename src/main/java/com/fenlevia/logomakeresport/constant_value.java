package com.fenlevia.logomakeresport;

/**
 * Ad placement ids handed to AdsHelper.
 */
public class constant_value {
    public static final String int_fb = "int_fb";
    public static final String bnr_fb = "bnr_fb";
}
