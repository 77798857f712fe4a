package com.adobe.fre;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import java.util.Map;
import java.util.function.BiConsumer;

/**
 * Stand-in for Adobe AIR's FREContext. The host (AIR, or the example host in src/test) hands the
 * context its Activity and takes its status events through attach(). As in AIR, a status event
 * is queued on the main looper and reaches the host later.
 */
public abstract class FREContext {
    private Activity activity;
    private BiConsumer<String, String> statusEvents;

    public abstract Map<String, FREFunction> getFunctions();

    public abstract void dispose();

    /** Host side: the Activity that getActivity() returns, and where status events go (code, level). */
    public void attach(Activity activity, BiConsumer<String, String> statusEvents) {
        this.activity = activity;
        this.statusEvents = statusEvents;
    }

    /**
     * Null until attach is called; in AIR the runtime supplies the Activity, with no attach step.
     */
    public Activity getActivity() {
        return activity;
    }

    public void dispatchStatusEventAsync(String code, String level) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (statusEvents != null) {
                statusEvents.accept(code, level);
            }
        });
    }
}
