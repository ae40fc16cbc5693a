/*
 * All keys share one private preferences file; getString takes key, context, default, unlike
 * putString's key, value, context.
 */
package sdk.main;

import android.content.Context;

/** The SDK's private preferences file. */
public final class SdkPrefs {
    private static final String FILE_NAME = "game_sdk_prefs";

    private SdkPrefs() {
    }

    public static void putString(String key, String value, Context context) {
        // apply saves in the background, but reads in this process see the value at once.
        context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }

    public static String getString(String key, Context context, String defaultValue) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE).getString(key, defaultValue);
    }
}
