/*
 * Entry point the runtime uses to obtain the Tenjin context: createContext builds one
 * TenjinContext lazily and returns that same object on each later call, and dispose disposes it.
 */
package jp.alnovik.TenjinExtension;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREExtension;

import jp.alnovik.TenjinExtension.utils.FRELog;

public class TenjinExtension implements FREExtension {
    public static String LOG_TAG = "TenjinExtension";

    private TenjinContext context;

    public TenjinExtension() {
        FRELog.d(LOG_TAG, "Constructor.");
    }

    @Override
    public FREContext createContext(String contextType) {
        FRELog.d(LOG_TAG, "CreateContext.");

        // One context is reused for every createContext call, whatever contextType is passed.
        if (this.context == null) {
            this.context = new TenjinContext();
        }

        return this.context;
    }

    @Override
    public void initialize() {
        FRELog.d(LOG_TAG, "Initialize.");
    }

    @Override
    public void dispose() {
        FRELog.d(LOG_TAG, "Dispose.");

        this.context.dispose();
        // Clearing the field makes the next createContext build a fresh context.
        this.context = null;
    }
}
