/*
 * Reads device identifiers through SdkCoreData's app context, so init must run first or both
 * methods throw.
 */
package sdk.main;

import android.content.Context;
import android.provider.Settings;

import com.bytedance.ttgame.framework.module.util.StringUtil;
import com.bytedance.ttgame.sdk.module.core.internal.SdkCoreData;

import java.util.UUID;

public final class DeviceInfo {
    private static final String INSTALL_ID = "install_id";

    private DeviceInfo() {
    }

    public static String getDeviceId() {
        return Settings.Secure.getString(SdkCoreData.getInstance().getAppContext().getContentResolver(),
                Settings.Secure.ANDROID_ID);
    }

    /** Made on first use and kept in the preferences, so it stays the same across restarts. */
    public static synchronized String getInstallId() {
        Context context = SdkCoreData.getInstance().getAppContext();
        // An empty value counts as missing; synchronized stops two first calls from making
        // different ids.
        String installId = SdkPrefs.getString(INSTALL_ID, context, "");
        if (StringUtil.isNullOrEmpty(installId)) {
            installId = UUID.randomUUID().toString();
            // apply writes later but updates the in-memory copy at once, so the next read sees the
            // id.
            SdkPrefs.putString(INSTALL_ID, installId, context);
        }
        return installId;
    }
}
