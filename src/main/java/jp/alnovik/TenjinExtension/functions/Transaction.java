/*
 * Native function that reads a product id, currency code, quantity and unit price from the first
 * four arguments and reports the purchase through TenjinContext; failures are logged and null is
 * returned.
 */
package jp.alnovik.TenjinExtension.functions;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

import jp.alnovik.TenjinExtension.TenjinContext;
import jp.alnovik.TenjinExtension.TenjinExtension;
import jp.alnovik.TenjinExtension.utils.FRELog;
import jp.alnovik.TenjinExtension.utils.FREUtils;

public class Transaction implements FREFunction {
    private final String LOG_TAG = TenjinExtension.LOG_TAG + ".Transaction";

    @Override
    public FREObject call(FREContext context, FREObject[] args) {

        try {
            TenjinContext con    = (TenjinContext) context;
            String productId     = FREUtils.getString(args, 0);
            String currencyCode  = FREUtils.getString(args, 1);
            Integer quantity     = FREUtils.getInteger(args, 2);
            Double unitPrice     = FREUtils.getDouble(args, 3);

            // quantity and unitPrice are unboxed here for the int and double parameters, so a null
            // from either read would throw NullPointerException and be caught below.
            con.transaction(productId, currencyCode, quantity, unitPrice);
        } catch (Exception error) {
            FRELog.e(LOG_TAG, "Exception throws in call method.");
            FRELog.e(LOG_TAG, error.getMessage());
            error.printStackTrace();
        }

        return null;
    }
}
