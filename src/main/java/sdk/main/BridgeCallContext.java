/*
 * Built by JsInterface for each page call; PrivilegeChecker judges the URL, and parameters marked
 * BridgeContextParam receive the object.
 */
package sdk.main;

import android.app.Activity;

/** The page that makes a bridge call: its Activity and its URL. */
public class BridgeCallContext {
    private final Activity activity;
    private final String url;

    public BridgeCallContext(Activity activity, String url) {
        this.activity = activity;
        this.url = url;
    }

    public Activity getActivity() {
        return activity;
    }

    public String getUrl() {
        return url;
    }
}
