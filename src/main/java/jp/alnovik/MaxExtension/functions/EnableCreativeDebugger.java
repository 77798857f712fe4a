/*
 * Forwards a no-argument runtime call to MaxContext.enableCreativeDebugger, the counterpart of the
 * disable function; any arguments passed are ignored.
 */
package jp.alnovik.MaxExtension.functions;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

import jp.alnovik.MaxExtension.MaxContext;
import jp.alnovik.MaxExtension.MaxExtension;
import jp.alnovik.MaxExtension.utils.FRELog;

public class EnableCreativeDebugger implements FREFunction {
    private final String TAG = MaxExtension.LOG_TAG + ".EnableCreativeDebugger";

    @Override
    public FREObject call(FREContext context, FREObject[] objects) {
        try {
            ((MaxContext) context).enableCreativeDebugger();
        } catch (Exception e) {
            FRELog.e(TAG, "Exception throws in call method.");
            e.printStackTrace();
        }
        return null;
    }
}
