package com.fenlevia.logomakeresport.AdsLib;

import android.content.Context;

/**
 * Stand-in for the ad networks' start-up: there is no network to initialise.
 */
public class AdsInitializer {

    public AdsInitializer(Context context) {
    }

    public void setAdsInitializer() {
    }
}
