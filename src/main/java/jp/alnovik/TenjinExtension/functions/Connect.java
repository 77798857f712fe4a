/*
 * Native function with no arguments that casts the context to TenjinContext and asks it to connect
 * through the SDK; any exception, including a failed cast, is logged with its message and stack
 * trace, and null is returned either way.
 */
package jp.alnovik.TenjinExtension.functions;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

import jp.alnovik.TenjinExtension.TenjinContext;
import jp.alnovik.TenjinExtension.TenjinExtension;
import jp.alnovik.TenjinExtension.utils.FRELog;

public class Connect implements FREFunction {
    private final String LOG_TAG = TenjinExtension.LOG_TAG + ".Connect";

    @Override
    public FREObject call(FREContext context, FREObject[] args) {

        try {
            TenjinContext con = (TenjinContext) context;

            con.connect();
        } catch (Exception error) {
            FRELog.e(LOG_TAG, "Exception throws in call method.");
            FRELog.e(LOG_TAG, error.getMessage());
            error.printStackTrace();
        }

        return null;
    }
}
