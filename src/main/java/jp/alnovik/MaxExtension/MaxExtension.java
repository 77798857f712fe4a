/*
 * Hands the host a single MaxContext, built on the first createContext call and returned again on
 * later calls whatever contextType is passed; dispose disposes that context and drops it so a
 * later createContext builds a new one.
 */
package jp.alnovik.MaxExtension;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREExtension;

import jp.alnovik.MaxExtension.utils.FRELog;

public class MaxExtension implements FREExtension {

    public static String LOG_TAG = "MaxExtension";
    private MaxContext context;

    public MaxExtension() {
        FRELog.d(LOG_TAG, "Constructor.");
    }

    @Override
    public void initialize() {
        FRELog.d(LOG_TAG, "Initialize.");
    }

    @Override
    public FREContext createContext(String contextType) {
        FRELog.d(LOG_TAG, "CreateContext.");
        if (null == context) {
            context = new MaxContext();
        }
        return context;
    }

    @Override
    public void dispose() {
        FRELog.d(LOG_TAG, "Dispose.");
        context.dispose();
        context = null;
    }
}
