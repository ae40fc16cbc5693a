/*
 * Builds AgentWeb settings that, when applied to a WebView, layer page-fitting, layout and
 * user-agent changes on top of the library's base defaults. toSetting must call the superclass
 * first so getWebSettings returns this view's settings. The user-agent suffix picks its version
 * constant from the build flavor.
 */
package sdk.main;

import android.os.Build;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.bytedance.ttgame.framework.module.util.FlavorUtilKt;
import com.bytedance.ttgame.sdk.module.core.internal.GameSdkConfig;
import com.just.agentweb.AbsAgentWebSettings;
import com.just.agentweb.AgentWeb;
import com.just.agentweb.IAgentWebSettings;

public class AgentWebSettingsProvider {
    public AgentWebSettingsProvider() {
    }

    /**
     * Each call returns a new anonymous settings instance, and nothing is cached.
     */
    public static IAgentWebSettings createWebSettings() {
        return new AbsAgentWebSettings() {
            // The body is empty, so no extra AgentWeb features are bound here.
            protected void bindAgentWebSupport(AgentWeb web) {
            }

            @Override
            public IAgentWebSettings toSetting(WebView view) {
                // Base defaults go first so the calls below override them, and so getWebSettings
                // refers to this view's settings.
                super.toSetting(view);
                WebSettings webSettings = this.getWebSettings();
                // KitKat renders this WebView with a software layer
                if (Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT) {
                    view.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
                }

                // Text autosizing is used from KitKat on, and older releases fall back to the
                // normal layout algorithm.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING);
                } else {
                    webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
                }

                // Wide viewport plus overview mode lays pages out at their viewport width and
                // opens them zoomed out to fit the screen.
                webSettings.setUseWideViewPort(true);
                webSettings.setLoadWithOverviewMode(true);
                webSettings.setUserAgentString(appendSdkUserAgent(webSettings.getUserAgentString()));
                return this;
            }
        };
    }

    /**
     * Keeps the existing agent and adds a token, so "Mozilla/5.0 ..." becomes "Mozilla/5.0 ...
     * BDGameSDK/" plus SDK_VERSION for the CN flavor or GLOBAL_SDK_VERSION for any other.
     */
    private static String appendSdkUserAgent(String userAgent) {
        StringBuilder builder = new StringBuilder(userAgent);
        builder.append(" BDGameSDK/");
        if (FlavorUtilKt.isCnFlavor()) {
            builder.append(GameSdkConfig.SDK_VERSION);
        } else {
            builder.append(GameSdkConfig.GLOBAL_SDK_VERSION);
        }

        return builder.toString();
    }
}
