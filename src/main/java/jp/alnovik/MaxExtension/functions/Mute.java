/*
 * Forwards a no-argument runtime call to MaxContext.mute; IsMuted reads the state back from the
 * same context.
 */
package jp.alnovik.MaxExtension.functions;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

import jp.alnovik.MaxExtension.MaxContext;
import jp.alnovik.MaxExtension.MaxExtension;
import jp.alnovik.MaxExtension.utils.FRELog;

public class Mute implements FREFunction {
    private final String TAG = MaxExtension.LOG_TAG + ".Mute";

    @Override
    public FREObject call(FREContext context, FREObject[] objects) {
        try {
            ((MaxContext) context).mute();
        } catch (Exception e) {
            FRELog.e(TAG, "Exception throws in call method.");
            e.printStackTrace();
        }
        return null;
    }
}
