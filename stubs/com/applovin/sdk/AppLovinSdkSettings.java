package com.applovin.sdk;

import android.util.Log;

/**
 * Stand-in for the AppLovin MAX SDK's settings: it keeps the mute state and logs each setting.
 */
public class AppLovinSdkSettings {
    private boolean muted;

    public void setVerboseLogging(boolean verboseLogging) {
        // This is only logged, and the SDK's own logging does not change.
        Log.i(AppLovinSdk.TAG, "setVerboseLogging " + verboseLogging);
    }

    public void setMuted(boolean muted) {
        Log.i(AppLovinSdk.TAG, "setMuted " + muted);
        this.muted = muted;
    }

    public boolean isMuted() {
        return muted;
    }

    public void setCreativeDebuggerEnabled(boolean enabled) {
        Log.i(AppLovinSdk.TAG, "setCreativeDebuggerEnabled " + enabled);
    }
}
