/*
 * Native function that reads a store name from the first argument and has TenjinContext map it
 * onto the SDK's app store type; failures are logged and null is returned.
 */
package jp.alnovik.TenjinExtension.functions;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

import jp.alnovik.TenjinExtension.TenjinContext;
import jp.alnovik.TenjinExtension.TenjinExtension;
import jp.alnovik.TenjinExtension.utils.FRELog;
import jp.alnovik.TenjinExtension.utils.FREUtils;

public class SetAppStoreType implements FREFunction {
    private final String LOG_TAG = TenjinExtension.LOG_TAG + ".SetAppStoreType";

    @Override
    public FREObject call(FREContext context, FREObject[] args) {

        try {
            TenjinContext con  = (TenjinContext) context;
            String storeType   = FREUtils.getString(args, 0);

            // Only "googleplay", "amazon" and "unspecified" select their own type; any other
            // string selects other.
            con.setAppStoreType(storeType);
        } catch (Exception error) {
            FRELog.e(LOG_TAG, "Exception throws in call method.");
            FRELog.e(LOG_TAG, error.getMessage());
            error.printStackTrace();
        }

        return null;
    }
}
