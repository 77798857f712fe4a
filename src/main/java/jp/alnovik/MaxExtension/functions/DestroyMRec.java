/*
 * Forwards a runtime call to MaxContext.destroyMRec for the ad unit id in argument 0, mirroring
 * the banner destroy call.
 */
package jp.alnovik.MaxExtension.functions;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

import jp.alnovik.MaxExtension.MaxContext;
import jp.alnovik.MaxExtension.MaxExtension;
import jp.alnovik.MaxExtension.utils.FRELog;
import jp.alnovik.MaxExtension.utils.FREUtils;

public class DestroyMRec implements FREFunction {
    private final String TAG = MaxExtension.LOG_TAG + ".DestroyMRec";

    @Override
    public FREObject call(FREContext context, FREObject[] objects) {
        try {
            String adUnitId = FREUtils.getString(objects, 0);
            ((MaxContext) context).destroyMRec(adUnitId);
        } catch (Exception e) {
            FRELog.e(TAG, "Exception throws in call method.");
            e.printStackTrace();
        }
        return null;
    }
}
