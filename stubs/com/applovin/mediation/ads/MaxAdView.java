package com.applovin.mediation.ads;

import android.app.Activity;
import android.util.Log;
import android.widget.FrameLayout;

import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.MaxAdViewAdListener;

/**
 * Stand-in for the AppLovin MAX ad view (banner, MRec): a View that the activity shows. A click
 * on a loaded view reports onAdClicked (see StandInAd for the rest); auto refresh and extra
 * parameters are only logged.
 */
public class MaxAdView extends FrameLayout {
    private static final String TAG = "MaxAdView";
    private final StandInAd ad;

    public MaxAdView(String adUnitId, Activity activity) {
        this(adUnitId, MaxAdFormat.BANNER, activity);
    }

    /**
     * adFormat is ignored in this stub, so an MRec is built just like a banner; AppLovin's view
     * loads ads of the format given.
     */
    public MaxAdView(String adUnitId, MaxAdFormat adFormat, Activity activity) {
        super(activity);
        ad = new StandInAd(adUnitId);
        setOnClickListener(view -> ad.click());
    }

    public void setListener(MaxAdViewAdListener listener) {
        ad.listener = listener;
    }

    public void setPlacement(String placement) {
        ad.placement = placement;
    }

    public void setExtraParameter(String key, String value) {
        Log.i(TAG, "setExtraParameter " + key + "=" + value);
    }

    public void loadAd() {
        ad.load();
    }

    public void startAutoRefresh() {
        Log.i(TAG, "startAutoRefresh");
    }

    public void stopAutoRefresh() {
        Log.i(TAG, "stopAutoRefresh");
    }

    public void destroy() {
        ad.destroy();
    }
}
