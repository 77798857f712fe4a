package com.tenjin.android;

import android.content.Context;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the Tenjin attribution SDK. It reaches no attribution server: each call logs what
 * it would send, with the API key and the app store. There is one instance per API key, so a
 * store once set holds for the later calls with that key.
 */
public class TenjinSDK {
    private static final String TAG = "TenjinSDK";
    private static final Map<String, TenjinSDK> instances = new HashMap<>();

    public enum AppStoreType { googleplay, amazon, unspecified, other }

    private final String apiKey;
    private AppStoreType appStore = AppStoreType.unspecified;

    private TenjinSDK(String apiKey) {
        this.apiKey = apiKey;
    }

    public static synchronized TenjinSDK getInstance(Context context, String apiKey) {
        return instances.computeIfAbsent(apiKey, TenjinSDK::new);
    }

    public void setAppStore(AppStoreType appStore) {
        this.appStore = appStore;
    }

    public void connect() {
        send("connect");
    }

    public void transaction(String productId, String currencyCode, int quantity, double unitPrice) {
        send("transaction " + productId + " " + currencyCode + " " + quantity + " " + unitPrice);
    }

    public void eventWithName(String name) {
        send("event " + name);
    }

    public void eventWithNameAndValue(String name, String value) {
        send("event " + name + "=" + value);
    }

    private void send(String what) {
        // Nothing is sent here, while Tenjin's SDK reports each connect, transaction and event to
        // its servers for attribution.
        Log.i(TAG, what + " [apiKey:" + apiKey + ", appStore:" + appStore + "]");
    }
}
