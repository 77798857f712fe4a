package jp.alnovik.MaxExtension.functions;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

import jp.alnovik.MaxExtension.MaxContext;
import jp.alnovik.MaxExtension.MaxExtension;
import jp.alnovik.MaxExtension.utils.FRELog;
import jp.alnovik.MaxExtension.utils.FREUtils;

/**
 * Native function whose arguments are the ad unit id, the numeric size as a fraction of the
 * screen width, then the x and y of the center as integers.
 */
public class UpdateMRecPosition implements FREFunction {
    private final String TAG = MaxExtension.LOG_TAG + ".UpdateMRecPosition";

    @Override
    public FREObject call(FREContext context, FREObject[] args) {

        try {
            MaxContext con             = (MaxContext) context;
            String adUnitId            = FREUtils.getString(args, 0);
            // Size arrives as a double and is narrowed to float, so 0.5 passes unchanged but
            // extra precision is dropped.
            float size                 =  FREUtils.getDouble(args, 1).floatValue();
            int centerX                = FREUtils.getInteger(args, 2);
            int centerY                = FREUtils.getInteger(args, 3);

            con.updateMRecPosition(adUnitId, size, centerX, centerY);
        }
        catch(Exception error) {
            FRELog.e(TAG, "Exception throws in call method.");
            error.printStackTrace();
        }

        return null;
    }
}
