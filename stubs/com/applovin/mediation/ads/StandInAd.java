package com.applovin.mediation.ads;

import android.os.Handler;
import android.os.Looper;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;

import java.util.function.Consumer;

/**
 * Part of the AppLovin MAX SDK stand-in: what the stand-in ads share. No ad network is reached. A
 * load succeeds unless the ad unit id is empty; a shown ad is displayed, then closed as by the
 * user. Every callback comes later on the main looper, and none after destroy.
 */
final class StandInAd {
    static final int ERROR_NO_AD_UNIT_ID = -1;

    private final String adUnitId;
    MaxAdListener listener;
    String placement;
    private boolean ready;
    private boolean destroyed;

    StandInAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    void load() {
        later(l -> {
            // Only a null or empty id fails here; the AppLovin SDK can also fail a load when no
            // network returns an ad.
            if (null == adUnitId || adUnitId.isEmpty()) {
                l.onAdLoadFailed(adUnitId, new MaxError(ERROR_NO_AD_UNIT_ID, "No ad unit id."));
            } else {
                ready = true;
                l.onAdLoaded(ad());
            }
        });
    }

    boolean isReady() {
        return ready;
    }

    void show(boolean rewarded) {
        ready = false;
        later(l -> l.onAdDisplayed(ad()));
        if (rewarded) {
            // Every show here ends in a reward, while in the AppLovin SDK a user who closes the
            // video early gets none.
            later(l -> ((MaxRewardedAdListener) l).onRewardedVideoStarted(ad()));
            later(l -> ((MaxRewardedAdListener) l).onRewardedVideoCompleted(ad()));
            later(l -> ((MaxRewardedAdListener) l).onUserRewarded(ad(), new MaxReward()));
        }
        later(l -> l.onAdHidden(ad()));
    }

    void click() {
        if (ready) {
            later(l -> l.onAdClicked(ad()));
        }
    }

    void destroy() {
        destroyed = true;
        ready = false;
    }

    private MaxAd ad() {
        return new MaxAd(adUnitId, placement);
    }

    private void later(Consumer<MaxAdListener> callback) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (!destroyed && null != listener) {
                callback.accept(listener);
            }
        });
    }
}
