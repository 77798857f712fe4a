/*
 * Forwards a runtime call to MaxContext.createBanner, reading the ad unit id from argument 0 and
 * the banner position string from argument 1.
 */
package jp.alnovik.MaxExtension.functions;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

import jp.alnovik.MaxExtension.MaxContext;
import jp.alnovik.MaxExtension.MaxExtension;
import jp.alnovik.MaxExtension.utils.FRELog;
import jp.alnovik.MaxExtension.utils.FREUtils;

public class CreateBanner implements FREFunction {
    private final String TAG = MaxExtension.LOG_TAG + ".CreateBanner";

    @Override
    public FREObject call(FREContext context, FREObject[] objects) {
        try {
            String adUnitId = FREUtils.getString(objects, 0);
            String bannerPosition = FREUtils.getString(objects, 1);
            ((MaxContext) context).createBanner(adUnitId, bannerPosition);
        } catch (Exception e) {
            FRELog.e(TAG, "Exception throws in call method.");
            e.printStackTrace();
        }
        return null;
    }
}
