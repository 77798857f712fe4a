/*
 * Nothing is stored, unlike the AppLovin SDK, which keeps these privacy choices.
 */
package com.applovin.sdk;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the AppLovin MAX SDK's privacy settings: each value it receives is logged.
 */
public class AppLovinPrivacySettings {
    public static void setHasUserConsent(boolean hasUserConsent, Context context) {
        Log.i(AppLovinSdk.TAG, "setHasUserConsent " + hasUserConsent);
    }

    public static void setIsAgeRestrictedUser(boolean isAgeRestrictedUser, Context context) {
        Log.i(AppLovinSdk.TAG, "setIsAgeRestrictedUser " + isAgeRestrictedUser);
    }

    public static void setDoNotSell(boolean doNotSell, Context context) {
        Log.i(AppLovinSdk.TAG, "setDoNotSell " + doNotSell);
    }
}
