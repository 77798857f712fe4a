/*
 * Reads the width from the activity's resources' display metrics, in pixels rather than dp.
 */
package jp.alnovik.MaxExtension.utils;

import android.app.Activity;

public class GGUtils {
    /**
     * The screen's width in pixels.
     */
    public static int getScreenWidth(Activity activity) {
        return activity.getResources().getDisplayMetrics().widthPixels;
    }
}
