package com.applovin.mediation.ads;

import android.app.Activity;

import com.applovin.mediation.MaxRewardedAdListener;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the AppLovin MAX rewarded ad, one per ad unit id until it is destroyed (see
 * StandInAd for what it does).
 */
public class MaxRewardedAd {
    private static final Map<String, MaxRewardedAd> instances = new HashMap<>();

    private final String adUnitId;
    private final StandInAd ad;

    private MaxRewardedAd(String adUnitId) {
        this.adUnitId = adUnitId;
        ad = new StandInAd(adUnitId);
    }

    public static synchronized MaxRewardedAd getInstance(String adUnitId, Activity activity) {
        return instances.computeIfAbsent(adUnitId, MaxRewardedAd::new);
    }

    public void setListener(MaxRewardedAdListener listener) {
        ad.listener = listener;
    }

    public void loadAd() {
        ad.load();
    }

    public boolean isReady() {
        return ad.isReady();
    }

    /**
     * Nothing is drawn here: showAd only queues the display, reward and hide callbacks, while the
     * AppLovin SDK shows a full-screen ad.
     */
    public void showAd() {
        ad.show(true);
    }

    public void destroy() {
        synchronized (MaxRewardedAd.class) {
            instances.remove(adUnitId);
        }
        ad.destroy();
    }
}
