/*
 * Matches BuildConfig.FLAVOR exactly and case-sensitively; any other flavor makes both checks
 * false.
 */
package com.bytedance.ttgame.framework.module.util;

import com.bytedance.ttgame.core.BuildConfig;

public final class FlavorUtilKt {
    private FlavorUtilKt() {
    }

    public static boolean isCnFlavor() {
        return "cn".equals(BuildConfig.FLAVOR);
    }

    public static boolean isI18nFlavor() {
        return "i18n".equals(BuildConfig.FLAVOR);
    }
}
