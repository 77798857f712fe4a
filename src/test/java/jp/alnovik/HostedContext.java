/*
 * The constructor runs the extension's lifecycle in AIR's order, initialize, createContext, then
 * attach, and reads the function map once. A status event reaches events only when the main looper
 * runs, so invoke returns before anything the call queued arrives, and call idles to deliver it.
 * idle and logs are static so tests can import them; logs returns the messages Robolectric
 * captured for one tag.
 */
package jp.alnovik;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREExtension;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

/**
 * For the tests: joins an extension's context as AIR does (initialize, createContext, an
 * Activity, its status events as "code level"), and calls its functions by name.
 */
public class HostedContext {
    /**
     * setup() takes the activity through create, start and resume, so its content view exists
     * before any function adds views to it.
     */
    public final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    public final List<String> events = new ArrayList<>();
    public final FREContext context;
    private final Map<String, FREFunction> functions;

    public HostedContext(FREExtension extension) {
        extension.initialize();
        context = extension.createContext("");
        context.attach(activity, (code, level) -> events.add(code + " " + level));
        functions = context.getFunctions();
    }

    /** Calls the function with Boolean, Integer, Double, String or null arguments. */
    public FREObject invoke(String name, Object... values) {
        final FREObject[] args = new FREObject[values.length];
        for (int i = 0; i < values.length; i++) {
            final Object value = values[i];
            if (value instanceof Boolean) {
                args[i] = FREObject.newObject((Boolean) value);
            } else if (value instanceof Integer) {
                args[i] = FREObject.newObject((Integer) value);
            } else if (value instanceof Double) {
                args[i] = FREObject.newObject((Double) value);
            } else if (null != value) {
                args[i] = FREObject.newObject((String) value);
            }
        }
        // A name the context did not register gives null here and a NullPointerException.
        return functions.get(name).call(context, args);
    }

    /** invoke, then lets the main looper run, so that what the call queued arrives. */
    public FREObject call(String name, Object... values) {
        final FREObject result = invoke(name, values);
        idle();
        return result;
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static List<String> logs(String tag) {
        return ShadowLog.getLogsForTag(tag).stream().map(log -> log.msg).collect(Collectors.toList());
    }
}
