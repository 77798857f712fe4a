/*
 * Native function registered as GLGTenjinEventWithValue that sends a Tenjin event carrying only a
 * name, read from the first argument; failures are logged and null is returned.
 */
package jp.alnovik.TenjinExtension.functions;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

import jp.alnovik.TenjinExtension.TenjinContext;
import jp.alnovik.TenjinExtension.TenjinExtension;
import jp.alnovik.TenjinExtension.utils.FRELog;
import jp.alnovik.TenjinExtension.utils.FREUtils;

public class SendEvent implements FREFunction {
    private final String LOG_TAG = TenjinExtension.LOG_TAG + ".SendEvent";

    @Override
    public FREObject call(FREContext context, FREObject[] args) {

        try {
            TenjinContext con  = (TenjinContext) context;
            String eventName   = FREUtils.getString(args, 0);

            // Relies on initialize having stored the API key, since eventWithName fetches the SDK
            // instance with it.
            con.eventWithName(eventName);
        } catch (Exception error) {
            FRELog.e(LOG_TAG, "Exception throws in call method.");
            FRELog.e(LOG_TAG, error.getMessage());
            error.printStackTrace();
        }

        return null;
    }
}
