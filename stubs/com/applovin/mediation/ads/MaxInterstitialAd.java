package com.applovin.mediation.ads;

import android.app.Activity;

import com.applovin.mediation.MaxAdListener;

/**
 * Stand-in for the AppLovin MAX interstitial ad (see StandInAd for what it does).
 */
public class MaxInterstitialAd {
    private final StandInAd ad;

    /**
     * The activity is ignored in this stub; AppLovin's interstitial shows over it.
     */
    public MaxInterstitialAd(String adUnitId, Activity activity) {
        ad = new StandInAd(adUnitId);
    }

    public void setListener(MaxAdListener listener) {
        ad.listener = listener;
    }

    public void loadAd() {
        ad.load();
    }

    public boolean isReady() {
        return ad.isReady();
    }

    public void showAd() {
        ad.show(false);
    }

    public void destroy() {
        ad.destroy();
    }
}
