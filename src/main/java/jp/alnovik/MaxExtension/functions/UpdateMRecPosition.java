package jp.alnovik.MaxExtension.functions;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

import jp.alnovik.MaxExtension.MaxContext;
import jp.alnovik.MaxExtension.MaxExtension;
import jp.alnovik.MaxExtension.utils.FRELog;
import jp.alnovik.MaxExtension.utils.FREUtils;

/**
 * Native function whose arguments are the ad unit id, a numeric width, then the x and y offsets as
 * integers.
 */
public class UpdateMRecPosition implements FREFunction {
    private final String TAG = MaxExtension.LOG_TAG + ".UpdateMRecPosition";

    @Override
    public FREObject call(FREContext context, FREObject[] args) {

        try {
            MaxContext con             = (MaxContext) context;
            String adUnitId            = FREUtils.getString(args, 0);
            // Width arrives as a double and is narrowed to float, so 300.0 passes unchanged but
            // extra precision is dropped.
            float width                =  FREUtils.getDouble(args, 1).floatValue();
            int offsetX                = FREUtils.getInteger(args, 2);
            int offsetY                = FREUtils.getInteger(args, 3);

            con.updateMRecPosition(adUnitId, width, offsetX, offsetY);
        }
        catch(Exception error) {
            FRELog.e(TAG, "Exception throws in call method.");
            error.printStackTrace();
        }

        return null;
    }
}
