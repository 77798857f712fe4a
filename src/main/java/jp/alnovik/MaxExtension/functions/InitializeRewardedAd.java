/*
 * Forwards a runtime call to MaxContext.initializeRewardedAd with the ad unit id from argument 0;
 * the rewarded load, show and ready calls take no id of their own.
 */
package jp.alnovik.MaxExtension.functions;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

import jp.alnovik.MaxExtension.MaxContext;
import jp.alnovik.MaxExtension.MaxExtension;
import jp.alnovik.MaxExtension.utils.FRELog;
import jp.alnovik.MaxExtension.utils.FREUtils;

public class InitializeRewardedAd implements FREFunction {
    private final String TAG = MaxExtension.LOG_TAG + ".InitializeRewardedAd";

    @Override
    public FREObject call(FREContext context, FREObject[] objects) {
        try {
            String adUnitId = FREUtils.getString(objects, 0);
            ((MaxContext) context).initializeRewardedAd(adUnitId);
        } catch (Exception e) {
            FRELog.e(TAG, "Exception throws in call method.");
            e.printStackTrace();
        }
        return null;
    }
}
