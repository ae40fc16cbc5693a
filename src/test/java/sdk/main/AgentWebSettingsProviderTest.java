/*
 * Checks that the provider's settings, applied through toSetting, land on the WebView's own
 * WebSettings.
 */
package sdk.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.webkit.WebSettings;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AgentWebSettingsProviderTest {
    @Test
    public void toSettingAppliesTheSdkSettings() {
        WebView webView = new WebView(RuntimeEnvironment.getApplication());

        WebSettings settings = AgentWebSettingsProvider.createWebSettings().toSetting(webView).getWebSettings();

        // Identity, not equality: toSetting must keep the view's settings object, not a copy.
        assertTrue(settings == webView.getSettings());
        assertTrue(settings.getUseWideViewPort());
        assertTrue(settings.getLoadWithOverviewMode());
        assertEquals(WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING, settings.getLayoutAlgorithm());
        assertTrue(settings.getJavaScriptEnabled());
        // Only the end is checked, so the platform's own user agent before the suffix may vary.
        assertTrue(settings.getUserAgentString().endsWith(" BDGameSDK/2.8.5-dev6"));
    }
}
