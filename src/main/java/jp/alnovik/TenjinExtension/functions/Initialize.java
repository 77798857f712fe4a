/*
 * Native function that reads the API key from the first argument and hands it to TenjinContext,
 * which only stores it for later SDK calls; errors are logged and null is returned.
 */
package jp.alnovik.TenjinExtension.functions;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

import jp.alnovik.TenjinExtension.TenjinContext;
import jp.alnovik.TenjinExtension.TenjinExtension;
import jp.alnovik.TenjinExtension.utils.FRELog;
import jp.alnovik.TenjinExtension.utils.FREUtils;

public class Initialize implements FREFunction {
    private final String LOG_TAG = TenjinExtension.LOG_TAG + ".Initialize";

    @Override
    public FREObject call(FREContext context, FREObject[] args) {

        try {
            TenjinContext con  = (TenjinContext) context;
            // Any exception from reading the argument skips initialize, so the stored key stays as
            // it was.
            String apiKey      = FREUtils.getString(args, 0);

            con.initialize(apiKey);
        } catch (Exception error) {
            FRELog.e(LOG_TAG, "Exception throws in call method.");
            FRELog.e(LOG_TAG, error.getMessage());
            error.printStackTrace();
        }

        return null;
    }
}
