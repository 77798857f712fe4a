/*
 * Starts SDK setup through the context; IsInitializedSDK is the separate call that reports
 * MaxContext.isInitializedSDK afterwards.
 */
package jp.alnovik.MaxExtension.functions;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

import jp.alnovik.MaxExtension.MaxContext;
import jp.alnovik.MaxExtension.MaxExtension;
import jp.alnovik.MaxExtension.utils.FRELog;
import jp.alnovik.MaxExtension.utils.FREUtils;

/**
 * Argument 0 is read as the verbose logging flag and handed to MaxContext.initializeSDK.
 */
public class InitializeSDK implements FREFunction {
    private final String TAG = MaxExtension.LOG_TAG + ".InitializeSDK";

    @Override
    public FREObject call(FREContext context, FREObject[] objects) {
        try {
            Boolean isVerboseLogging = FREUtils.getBoolean(objects, 0);
            ((MaxContext) context).initializeSDK(isVerboseLogging);
        } catch (Exception e) {
            FRELog.e(TAG, "Exception throws in call method.");
            e.printStackTrace();
        }
        return null;
    }
}
