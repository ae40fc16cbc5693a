/*
 * Reads screen facts from framework resources and an Activity's window, answering 0 or false where
 * they are missing.
 */
package sdk.main;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.view.WindowInsets;

public final class ScreenUtil {
    private ScreenUtil() {
    }

    /** The framework's status bar height in pixels, 0 where it has none. */
    public static float getStatusBarHeight(Context context) {
        Resources resources = context.getResources();
        // getIdentifier gives 0 when no such resource exists; getDimension then gives pixels for
        // the current density.
        int id = resources.getIdentifier("status_bar_height", "dimen", "android");
        return id == 0 ? 0 : resources.getDimension(id);
    }

    /** Whether the Activity's window has a display cutout (API 28 and up). */
    public static boolean isConcaveScreen(Context context) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P || !(context instanceof Activity)) {
            return false;
        }
        // getRootWindowInsets is null until the view is attached, so before that this answers
        // false.
        WindowInsets insets = ((Activity) context).getWindow().getDecorView().getRootWindowInsets();
        return insets != null && insets.getDisplayCutout() != null;
    }
}
