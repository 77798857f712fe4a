/*
 * Runs both extensions in one Robolectric activity from a script. Every context's functions go
 * into one table by name, with the context that owns each, so a line finds both the function and
 * the context to pass; a name registered by both would go to TenjinExtension, put last. Each call
 * is followed by idling the main looper, so the events it queued print right after its RETURN
 * line; both extensions are disposed at the end.
 */
package jp.alnovik.example;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREExtension;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import jp.alnovik.MaxExtension.MaxExtension;
import jp.alnovik.TenjinExtension.TenjinExtension;

/**
 * Does AIR's part for both extensions, and no more: loads them, hands each context an Activity,
 * then calls the functions named in the call file -Dcalls=FILE, one call a line: a function name,
 * then its arguments (true/false a Boolean, a whole number an int, a number with a point a double,
 * "" an empty string, null a null argument, any other word a String). It prints what each call
 * returned and each status event that arrives.
 * Run: mvn test -Dtest=AirHost -Dcalls=example/calls.txt
 */
@RunWith(RobolectricTestRunner.class)
public class AirHost {
    @Test
    public void run() throws Exception {
        // Robolectric's captured log lines also go to standard output, so SDK log lines appear
        // among CALL, RETURN and EVENT.
        ShadowLog.stream = System.out;
        final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        final FREExtension[] extensions = {new MaxExtension(), new TenjinExtension()};
        final Map<String, FREFunction> functions = new HashMap<>();
        final Map<String, FREContext> contexts = new HashMap<>();
        for (FREExtension extension : extensions) {
            extension.initialize();
            final FREContext context = extension.createContext("");
            context.attach(activity, (code, level) -> System.out.println("EVENT " + code + " " + level));
            for (Map.Entry<String, FREFunction> function : context.getFunctions().entrySet()) {
                functions.put(function.getKey(), function.getValue());
                contexts.put(function.getKey(), context);
            }
        }
        for (String line : Files.readAllLines(Paths.get(System.getProperty("calls")))) {
            // Splitting on runs of whitespace means a String argument can hold no space; a blank
            // line splits to a single empty word and is skipped.
            final String[] words = line.trim().split("\\s+");
            if (words[0].isEmpty()) {
                continue;
            }
            System.out.println("CALL " + line.trim());
            final FREFunction function = functions.get(words[0]);
            if (null == function) {
                System.out.println("NO SUCH FUNCTION " + words[0]);
                continue;
            }
            final List<FREObject> args = new ArrayList<>();
            for (int i = 1; i < words.length; i++) {
                args.add(parse(words[i]));
            }
            final FREObject result = function.call(contexts.get(words[0]), args.toArray(new FREObject[0]));
            // A null result prints as RETURN null; otherwise toString shows the held value.
            System.out.println("RETURN " + result);
            shadowOf(Looper.getMainLooper()).idle();
        }
        for (FREExtension extension : extensions) {
            extension.dispose();
        }
    }

    private static FREObject parse(String word) {
        if (word.equals("true") || word.equals("false")) {
            return FREObject.newObject(Boolean.parseBoolean(word));
        }
        // Overflows are not checked: "99999999999" matches and Integer.parseInt throws
        // NumberFormatException, ending the run. The double pattern needs a digit after the point,
        // so ".5" is a double but "5." falls through to a String.
        if (word.matches("-?\\d+")) {
            return FREObject.newObject(Integer.parseInt(word));
        }
        if (word.matches("-?\\d*\\.\\d+")) {
            return FREObject.newObject(Double.parseDouble(word));
        }
        if (word.equals("\"\"")) {
            return FREObject.newObject("");
        }
        return word.equals("null") ? null : FREObject.newObject(word);
    }
}
