/*
 * Runs the whole flow once and prints each result. The host side stores the app context in
 * SdkCoreData, registers AppInfoBridge, applies the SDK's WebView settings, attaches the default
 * host and loads a page on the SDK server; the page side then calls each method through the
 * interface the WebView received, with registerExperiments before getExperimentValue so that the
 * lookup finds the default.
 */
package sdk.main;

import android.app.Activity;
import android.webkit.WebView;

import com.bytedance.ttgame.core.BuildConfig;
import com.bytedance.ttgame.sdk.module.core.internal.GameSdkConfig;
import com.bytedance.ttgame.sdk.module.core.internal.SdkConfig;
import com.bytedance.ttgame.sdk.module.core.internal.SdkCoreData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

/**
 * The example: a host app opens an in-game page, and the page calls each bridge method.
 * Run it with: mvn test -Dtest=BridgeExample
 */
@RunWith(RobolectricTestRunner.class)
public class BridgeExample {
    @Test
    public void run() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

        // The host app's part: init the SDK, open a WebView with the SDK's settings and the bridge.
        SdkConfig config = new SdkConfig();
        config.appId = GameSdkConfig.DOMESTIC_AID;
        config.channel = "gsdk";
        SdkCoreData.getInstance().init(activity, config);
        new AppInfoBridge();
        WebView webView = new WebView(activity);
        activity.setContentView(webView);
        AgentWebSettingsProvider.createWebSettings().toSetting(webView);
        BridgeDefaults.DEFAULT_HOST.attach(activity, webView);
        // The page must be on the server host for the privileged methods to succeed, so SERVER_URL
        // must end in "/" or the path runs into the host name.
        webView.loadUrl(BuildConfig.SERVER_URL + "game/page.html");

        // The page's part: what its script does with window.GameSdkBridge.
        BridgeHost.JsInterface bridge = (BridgeHost.JsInterface)
                Shadows.shadowOf(webView).getJavascriptInterface(BridgeHost.JS_INTERFACE_NAME);
        String[][] calls = {
                {"getAppInfo", "{}"},
                {"sendLogV3", "{\"event\":\"level_up\",\"params\":\"{\\\"level\\\":3}\"}"},
                {"registerExperiments", "{\"key\":\"new_shop\",\"owner\":\"shop\",\"desc\":\"new shop page\",\"defaultValue\":\"on\"}"},
                {"getExperimentValue", "{\"key\":\"new_shop\"}"},
                {"trackHeader", "{}"},
        };
        for (String[] call : calls) {
            // Each line shows the result's JSON text, so a failing method prints success false
            // with its code or message.
            System.out.println(call[0] + " -> " + bridge.call(call[0], call[1]));
        }
    }
}
