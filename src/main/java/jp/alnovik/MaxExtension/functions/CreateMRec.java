/*
 * Forwards a runtime call to MaxContext.createMRec with the ad unit id read from argument 0;
 * unlike the banner call, no position is taken.
 */
package jp.alnovik.MaxExtension.functions;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

import jp.alnovik.MaxExtension.MaxContext;
import jp.alnovik.MaxExtension.MaxExtension;
import jp.alnovik.MaxExtension.utils.FRELog;
import jp.alnovik.MaxExtension.utils.FREUtils;

public class CreateMRec implements FREFunction {
    private final String TAG = MaxExtension.LOG_TAG + ".CreateMRec";

    @Override
    public FREObject call(FREContext context, FREObject[] objects) {
        try {
            String adUnitId = FREUtils.getString(objects, 0);
            ((MaxContext) context).createMRec(adUnitId);
        } catch (Exception e) {
            FRELog.e(TAG, "Exception throws in call method.");
            e.printStackTrace();
        }
        return null;
    }
}
