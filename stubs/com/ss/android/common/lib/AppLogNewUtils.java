// Stand-in for the analytics SDK, which can't be had here: writes each event with its params
// to the Android log under the tag "AppLog" instead of sending it.
package com.ss.android.common.lib;

import android.util.Log;

import org.json.JSONObject;

public class AppLogNewUtils {
    private static final String TAG = "AppLog";

    public static void onEventV3(String event, JSONObject params) {
        Log.i(TAG, event + " " + params);
    }
}
