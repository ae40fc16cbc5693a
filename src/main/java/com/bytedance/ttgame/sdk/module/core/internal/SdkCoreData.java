/*
 * Process-wide holder filled by init; its getters return null until init runs.
 */
package com.bytedance.ttgame.sdk.module.core.internal;

import android.content.Context;

public class SdkCoreData {
    private static final SdkCoreData INSTANCE = new SdkCoreData();

    private Context appContext;
    private SdkConfig config;

    public static SdkCoreData getInstance() {
        return INSTANCE;
    }

    public void init(Context context, SdkConfig config) {
        // Keeping the application context means an Activity passed in is not held beyond its life.
        this.appContext = context.getApplicationContext();
        this.config = config;
    }

    public Context getAppContext() {
        return appContext;
    }

    public SdkConfig getConfig() {
        return config;
    }
}
