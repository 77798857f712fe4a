/*
 * Answers a runtime query with MaxContext.isReadyRewardedAd wrapped as an FREObject, taking no
 * arguments.
 */
package jp.alnovik.MaxExtension.functions;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

import jp.alnovik.MaxExtension.MaxContext;
import jp.alnovik.MaxExtension.MaxExtension;
import jp.alnovik.MaxExtension.utils.FRELog;
import jp.alnovik.MaxExtension.utils.FREUtils;

public class IsReadyRewardedAd implements FREFunction {
    private final String TAG = MaxExtension.LOG_TAG + ".IsReadyRewardedAd";

    @Override
    public FREObject call(FREContext context, FREObject[] objects) {
        try {
            return FREUtils.newObject(((MaxContext) context).isReadyRewardedAd());
        } catch (Exception e) {
            FRELog.e(TAG, "Exception throws in call method.");
            e.printStackTrace();
        }
        // After a logged exception the function still answers, returning false, so a failure reads
        // as not ready rather than as an error.
        return FREUtils.newObject(false);
    }
}
