package com.fenlevia.logomakeresport.AdsLib;

import android.content.Context;

/**
 * Stand-in for the ad networks: no network is linked in, so every call loads and shows no ad.
 */
public class AdsHelper {

    public AdsHelper(Context context) {
    }

    public AdsHelper(Context context, String interstitialId) {
    }

    public void showRecBanner() {
    }

    public void showUnityBanner(String bannerId) {
    }

    public void loadFbInterstitialAd() {
    }

    public void showFbInterstitialAd() {
    }
}
