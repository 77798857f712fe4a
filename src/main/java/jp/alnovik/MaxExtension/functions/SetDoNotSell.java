/*
 * Forwards a runtime call to MaxContext.setDoNotSell with the boolean read from argument 0.
 */
package jp.alnovik.MaxExtension.functions;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

import jp.alnovik.MaxExtension.MaxContext;
import jp.alnovik.MaxExtension.MaxExtension;
import jp.alnovik.MaxExtension.utils.FRELog;
import jp.alnovik.MaxExtension.utils.FREUtils;

public class SetDoNotSell implements FREFunction {
    private final String TAG = MaxExtension.LOG_TAG + ".SetDoNotSell";

    @Override
    public FREObject call(FREContext context, FREObject[] objects) {
        try {
            // Passed on as a boxed Boolean with no default applied here.
            Boolean doNotSell = FREUtils.getBoolean(objects, 0);
            ((MaxContext) context).setDoNotSell(doNotSell);
        } catch (Exception e) {
            FRELog.e(TAG, "Exception throws in call method.");
            e.printStackTrace();
        }
        return null;
    }
}
