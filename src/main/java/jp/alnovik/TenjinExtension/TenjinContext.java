/*
 * Holds the state behind the Tenjin native functions: getFunctions maps each ActionScript-side
 * name to a function object that casts its context back to this class and calls one of its
 * methods. initialize only stores the API key, and every other method fetches the SDK instance
 * with getActivity() and that key, so initialize has to run first for the key to be set.
 */
package jp.alnovik.TenjinExtension;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.tenjin.android.TenjinSDK;

import java.util.HashMap;
import java.util.Map;

import jp.alnovik.TenjinExtension.functions.Connect;
import jp.alnovik.TenjinExtension.functions.Initialize;
import jp.alnovik.TenjinExtension.functions.SendEvent;
import jp.alnovik.TenjinExtension.functions.SendEventWithValue;
import jp.alnovik.TenjinExtension.functions.SetAppStoreType;
import jp.alnovik.TenjinExtension.functions.Transaction;
import jp.alnovik.TenjinExtension.utils.FRELog;

public class TenjinContext extends FREContext {
    private final String LOG_TAG = TenjinExtension.LOG_TAG + ".Context";
    /**
     * Null until initialize is called; every SDK call below reads it.
     */
    private String apiKey;

    public TenjinContext() {
        FRELog.d(LOG_TAG, "Constructor.");
    }

    @Override
    public void dispose() {
        FRELog.i(LOG_TAG, "Dispose.");
    }

    @Override
    public Map<String, FREFunction> getFunctions() {
        FRELog.d(LOG_TAG, "getFunctions.");

        final Map<String, FREFunction> map = new HashMap<String, FREFunction>();

        // A new map and new function objects are built on each call; the keys are the names the
        // ActionScript side calls.
        map.put("GLGTenjinInitialize", new Initialize());
        map.put("GLGTenjinSetAppStoreType", new SetAppStoreType());
        map.put("GLGTenjinConnect", new Connect());
        map.put("GLGTenjinTransaction", new Transaction());
        // The one-argument SendEvent is registered under the WithValue name, and the two-argument
        // SendEventWithValue under the WithNameAndValue name.
        map.put("GLGTenjinEventWithValue", new SendEvent());
        map.put("GLGTenjinEventWithNameAndValue", new SendEventWithValue());

        return map;
    }

    public void initialize(String apiKey) {
        FRELog.i(LOG_TAG, "Initialize.");

        this.apiKey = apiKey;
    }

    public void setAppStoreType(String storeType) {
        FRELog.i(LOG_TAG, "SetAppStoreType. storeType: " + storeType);

        TenjinSDK tenjin = TenjinSDK.getInstance(getActivity(), this.apiKey);

        // Matching is exact and case-sensitive, so "GooglePlay" falls to the default and becomes
        // other; a null storeType makes the String switch throw NullPointerException.
        switch (storeType) {
            case "googleplay":
                tenjin.setAppStore(TenjinSDK.AppStoreType.googleplay);
                break;
            case "amazon":
                tenjin.setAppStore(TenjinSDK.AppStoreType.amazon);
                break;
            case "unspecified":
                tenjin.setAppStore(TenjinSDK.AppStoreType.unspecified);
                break;
            default:
                tenjin.setAppStore(TenjinSDK.AppStoreType.other);
        }
    }

    public void connect() {
        FRELog.i(LOG_TAG, "Connect.");

        TenjinSDK.getInstance(getActivity(), this.apiKey).connect();
    }

    public void transaction(String productId, String currencyCode, int quantity, double unitPrice) {
        FRELog.i(LOG_TAG, "Transaction.");

        TenjinSDK.getInstance(getActivity(), this.apiKey).transaction(productId, currencyCode, quantity, unitPrice);
    }

    public void eventWithName(String eventName) {
        FRELog.i(LOG_TAG, "EventWithName. EventName: " + eventName);

        TenjinSDK.getInstance(getActivity(), this.apiKey).eventWithName(eventName);
    }

    public void eventWithNameAndValue(String eventName, String eventValue) {
        FRELog.i(LOG_TAG, "EventWithNameAndValue. EventName: " + eventName + ", Value: " + eventValue);

        TenjinSDK.getInstance(getActivity(), this.apiKey).eventWithNameAndValue(eventName, eventValue);
    }
}
