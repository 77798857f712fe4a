package com.applovin.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

/**
 * Stand-in for the AppLovin MAX SDK's entry point. It reaches no ad server: initialization
 * succeeds, and its callback comes later on the main looper as the SDK's does.
 */
public class AppLovinSdk {
    static final String TAG = "AppLovinSdk";
    private static AppLovinSdk instance;

    private final AppLovinSdkSettings settings = new AppLovinSdkSettings();

    public interface SdkInitializationListener {
        void onSdkInitialized(AppLovinSdkConfiguration configuration);
    }

    /** One SDK per app, whatever Context asks for it. */
    public static synchronized AppLovinSdk getInstance(Context context) {
        if (null == instance) {
            instance = new AppLovinSdk();
        }
        return instance;
    }

    public static void initializeSdk(Context context, SdkInitializationListener listener) {
        Log.i(TAG, "initializeSdk");
        // Initialization always succeeds here, while the AppLovin SDK contacts its servers first.
        new Handler(Looper.getMainLooper()).post(() -> listener.onSdkInitialized(new AppLovinSdkConfiguration()));
    }

    public AppLovinSdkSettings getSettings() {
        return settings;
    }

    public void setMediationProvider(String mediationProvider) {
        Log.i(TAG, "setMediationProvider " + mediationProvider);
    }

    public void showMediationDebugger() {
        // No debugger screen opens here, unlike in the AppLovin SDK.
        Log.i(TAG, "showMediationDebugger");
    }
}
