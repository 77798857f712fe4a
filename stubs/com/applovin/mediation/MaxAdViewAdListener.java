package com.applovin.mediation;

/**
 * Stand-in for the AppLovin MAX callbacks of an ad view (banner, MRec).
 */
public interface MaxAdViewAdListener extends MaxAdListener {
    void onAdExpanded(MaxAd ad);

    void onAdCollapsed(MaxAd ad);
}
