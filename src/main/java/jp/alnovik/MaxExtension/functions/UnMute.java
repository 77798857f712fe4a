/*
 * Native function that casts the calling context to MaxContext and asks it to unmute, taking no
 * arguments.
 */
package jp.alnovik.MaxExtension.functions;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

import jp.alnovik.MaxExtension.MaxContext;
import jp.alnovik.MaxExtension.MaxExtension;
import jp.alnovik.MaxExtension.utils.FRELog;

public class UnMute implements FREFunction {
    private final String TAG = MaxExtension.LOG_TAG + ".UnMute";

    @Override
    public FREObject call(FREContext context, FREObject[] args) {

        try {
            MaxContext con = (MaxContext) context;

            con.unMute();
        } catch(Exception error) {
            FRELog.e(TAG, "Exception throws in call method.");
            error.printStackTrace();
        }

        // Always returns null, so the caller gets no value even when the cast or unMute failed and
        // was only logged.
        return null;
    }
}
