/*
 * Forwards a runtime call to MaxContext.initializeInterstitialAd with the ad unit id from argument
 * 0; the load, show and ready calls for interstitials take no id.
 */
package jp.alnovik.MaxExtension.functions;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

import jp.alnovik.MaxExtension.MaxContext;
import jp.alnovik.MaxExtension.MaxExtension;
import jp.alnovik.MaxExtension.utils.FRELog;
import jp.alnovik.MaxExtension.utils.FREUtils;

public class InitializeInterstitialAd implements FREFunction {
    private final String TAG = MaxExtension.LOG_TAG + ".InitializeInterstitialAd";

    @Override
    public FREObject call(FREContext context, FREObject[] objects) {
        try {
            String adUnitId = FREUtils.getString(objects, 0);
            ((MaxContext) context).initializeInterstitialAd(adUnitId);
        } catch (Exception e) {
            FRELog.e(TAG, "Exception throws in call method.");
            e.printStackTrace();
        }
        return null;
    }
}
