/*
 * Lowercases the calling page's host and compares it with the host of BuildConfig.SERVER_URL; a
 * null context, URL or host is refused.
 */
package sdk.main;

import android.net.Uri;

import com.bytedance.ttgame.core.BuildConfig;

import java.util.Locale;

/** Only pages on the SDK server's host, or a subdomain of it, may use privileged bridge methods. */
public final class PrivilegeChecker {
    private PrivilegeChecker() {
    }

    public static boolean hasPrivilege(BridgeCallContext context) {
        if (context == null || context.getUrl() == null) {
            return false;
        }
        String host = Uri.parse(context.getUrl()).getHost();
        if (host == null) {
            return false;
        }
        host = host.toLowerCase(Locale.ROOT);
        String serverHost = Uri.parse(BuildConfig.SERVER_URL).getHost();
        // The dot makes a subdomain end at a label boundary; a host that merely ends in the same
        // letters fails.
        return host.equals(serverHost) || host.endsWith("." + serverHost);
    }
}
