/*
 * Runs TenjinExtension's functions through HostedContext and checks the lines logged under
 * TenjinSDK, each naming what was sent and ending with the SDK's apiKey and appStore. A call that
 * should send nothing is checked by the whole log list holding only the expected lines.
 */
package jp.alnovik.TenjinExtension;

import static jp.alnovik.HostedContext.logs;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import jp.alnovik.HostedContext;

/** The stand-in keeps one SDK per API key for the whole run, so each test uses a key of its own. */
@RunWith(RobolectricTestRunner.class)
public class TenjinExtensionTest {
    private final TenjinExtension extension = new TenjinExtension();
    private final HostedContext air = new HostedContext(extension);

    @Test
    public void oneContextIsSharedUntilDispose() {
        // The same context comes back, whatever the type, until dispose.
        assertSame(air.context, extension.createContext("other"));
        extension.dispose();
        assertNotSame(air.context, extension.createContext(""));
    }

    @Test
    public void initializeThenConnect() {
        air.call("GLGTenjinInitialize", "start-key");
        air.call("GLGTenjinConnect");

        // With no store type set, connect reports appStore:unspecified.
        assertEquals(List.of("connect [apiKey:start-key, appStore:unspecified]"), logs("TenjinSDK"));
    }

    @Test
    public void appStoreTypeMapsStoreNames() {
        air.call("GLGTenjinInitialize", "store-key");
        // Names match exactly: "GooglePlay" differs only in case and still maps to other, as does
        // a null argument; connect after each set makes the last line show the store in effect.
        final String[][] cases = {
                {"googleplay", "googleplay"},
                {"amazon", "amazon"},
                {"unspecified", "unspecified"},
                {"GooglePlay", "other"},
                {null, "other"},
        };
        for (String[] store : cases) {
            air.call("GLGTenjinSetAppStoreType", store[0]);
            air.call("GLGTenjinConnect");
            final List<String> sent = logs("TenjinSDK");
            assertEquals(store[0], "connect [apiKey:store-key, appStore:" + store[1] + "]", sent.get(sent.size() - 1));
        }
    }

    @Test
    public void transactionIsSentOnlyWithEveryArgument() {
        air.call("GLGTenjinInitialize", "transaction-key");
        // Without the fourth argument nothing is sent; only the second call logs its line, with 2
        // and 0.99 in that order.
        air.call("GLGTenjinTransaction", "coins", "USD", 2);
        air.call("GLGTenjinTransaction", "coins", "USD", 2, 0.99);

        assertEquals(List.of("transaction coins USD 2 0.99 [apiKey:transaction-key, appStore:unspecified]"),
                logs("TenjinSDK"));
    }

    @Test
    public void eventsAreSentByName() {
        air.call("GLGTenjinInitialize", "event-key");
        // EventWithValue sends only the name and drops its second argument; EventWithNameAndValue
        // sends name=value.
        air.call("GLGTenjinEventWithValue", "level_up", "ignored");
        air.call("GLGTenjinEventWithNameAndValue", "stage", "cleared");

        assertEquals(List.of("event level_up [apiKey:event-key, appStore:unspecified]",
                "event stage=cleared [apiKey:event-key, appStore:unspecified]"), logs("TenjinSDK"));
    }
}
