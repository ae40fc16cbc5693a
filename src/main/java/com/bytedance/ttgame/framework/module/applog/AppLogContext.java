/*
 * Reads the PANGOLINK_CHANNEL entry of the app's manifest meta-data; a missing package or entry
 * gives null, not an exception.
 */
package com.bytedance.ttgame.framework.module.applog;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

public class AppLogContext {
    private static final String PANGOLINK_CHANNEL = "PANGOLINK_CHANNEL";
    private static final AppLogContext INSTANCE = new AppLogContext();

    public static AppLogContext getInstance() {
        return INSTANCE;
    }

    /** The channel that the app declares in its manifest meta-data, null when it declares none. */
    public String getPangoLinkChannel(Context context) {
        try {
            // Without GET_META_DATA the returned ApplicationInfo has a null metaData even when the
            // manifest declares entries.
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Object channel = info.metaData == null ? null : info.metaData.get(PANGOLINK_CHANNEL);
            // String.valueOf keeps non-string meta-data usable, so an integer value 7 comes back
            // as "7".
            return channel == null ? null : String.valueOf(channel);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
