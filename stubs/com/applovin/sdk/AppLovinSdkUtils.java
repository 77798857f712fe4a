package com.applovin.sdk;

import android.content.Context;

/**
 * Stand-in for the AppLovin MAX SDK's utilities.
 */
public class AppLovinSdkUtils {
    /** An ad size in dp. */
    public static class Size {
        /**
         * Unlike the AppLovin SDK's Size, no width is kept.
         */
        private final int height;

        public Size(int height) {
            this.height = height;
        }

        public int getHeight() {
            return height;
        }
    }

    public static int dpToPx(Context context, int dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
