/*
 * Native function registered as GLGTenjinEventWithNameAndValue that reads an event name and a
 * value, both as strings, and passes them to TenjinContext to send through the SDK; failures are
 * logged and null is returned.
 */
package jp.alnovik.TenjinExtension.functions;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

import jp.alnovik.TenjinExtension.TenjinContext;
import jp.alnovik.TenjinExtension.TenjinExtension;
import jp.alnovik.TenjinExtension.utils.FRELog;
import jp.alnovik.TenjinExtension.utils.FREUtils;

public class SendEventWithValue implements FREFunction {
    private final String LOG_TAG = TenjinExtension.LOG_TAG + ".SendEventWithValue";

    @Override
    public FREObject call(FREContext context, FREObject[] args) {

        try {
            TenjinContext con  = (TenjinContext) context;
            String eventName   = FREUtils.getString(args, 0);
            // The value is read as a string, not a number, and is passed to the SDK in that form.
            String eventValue  = FREUtils.getString(args, 1);

            con.eventWithNameAndValue(eventName, eventValue);
        } catch (Exception error) {
            FRELog.e(LOG_TAG, "Exception throws in call method.");
            FRELog.e(LOG_TAG, error.getMessage());
            error.printStackTrace();
        }

        return null;
    }
}
