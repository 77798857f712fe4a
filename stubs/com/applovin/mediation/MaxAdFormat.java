package com.applovin.mediation;

import android.app.Activity;

import com.applovin.sdk.AppLovinSdkUtils;

/**
 * Stand-in for the AppLovin MAX ad formats that are shown in a view, with their height in dp.
 */
public enum MaxAdFormat {
    BANNER(50),
    MREC(250);

    private final int heightDp;

    MaxAdFormat(int heightDp) {
        this.heightDp = heightDp;
    }

    /**
     * Ignores the activity in this stub; AppLovin sizes adaptive banners to the screen.
     */
    public AppLovinSdkUtils.Size getAdaptiveSize(Activity activity) {
        return new AppLovinSdkUtils.Size(heightDp);
    }
}
