/*
 * Drives AppInfoBridge as a page would: setUp configures SdkCoreData, the device id and a session,
 * registers the bridge on the shared default host, attaches that host to a WebView and keeps the
 * JsInterface the WebView received. Each test then loads a URL and calls through that interface,
 * covering the path from params text through the privilege check and reflection to result text.
 */
package sdk.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.webkit.WebView;

import com.bytedance.ttgame.sdk.module.core.internal.GameSdkConfig;
import com.bytedance.ttgame.sdk.module.core.internal.SdkConfig;
import com.bytedance.ttgame.sdk.module.core.internal.SdkCoreData;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AppInfoBridgeTest {
    private static final String SERVER_PAGE = "https://api.example/game/page.html";

    /**
     * Kept as a field because SdkCoreData holds this same object, so tests can change it after
     * init.
     */
    private final SdkConfig config = new SdkConfig();
    private Activity activity;
    private WebView webView;
    private BridgeHost.JsInterface page;

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        config.appId = GameSdkConfig.DOMESTIC_AID;
        config.channel = "gsdk";
        config.setChannelOp("op-7");
        SdkCoreData.getInstance().init(app, config);
        // DeviceInfo.getDeviceId reads this ANDROID_ID, which the results then carry as device_id.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "android-42");
        GameSdkConfig.setsUserId(77);
        GameSdkConfig.setLoginType("guest");
        GameSdkConfig.setAccessToken("token-1");
        // Set last, since setting the unique id makes the current user from the user id and login
        // type set above.
        GameSdkConfig.setUniqueId("open-1");

        // Only its registration on the static default host matters; every setUp adds another
        // instance, and call answers from the first one registered.
        new AppInfoBridge();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        webView = new WebView(activity);
        BridgeDefaults.DEFAULT_HOST.attach(activity, webView);
        page = (BridgeHost.JsInterface) Shadows.shadowOf(webView).getJavascriptInterface(BridgeHost.JS_INTERFACE_NAME);
    }

    private JSONObject call(String url, String method, String params) throws Exception {
        // Loading sets the URL that pageUrl reads; these calls run on the main looper, so it is
        // read directly.
        webView.loadUrl(url);
        return new JSONObject(page.call(method, params));
    }

    private JSONObject data(String method, String params) throws Exception {
        JSONObject result = call(SERVER_PAGE, method, params);
        assertTrue(result.toString(), result.getBoolean("success"));
        return result.getJSONObject("data");
    }

    @Test
    public void getAppInfoReportsDeviceConfigAndUser() throws Exception {
        JSONObject info = data("getAppInfo", "{}");

        assertEquals(android.os.Build.VERSION.RELEASE, info.getString("os_version"));
        assertEquals("gsdk", info.getString("channel"));
        assertEquals(DeviceInfo.getInstallId(), info.getString("install_id"));
        assertEquals("android-42", info.getString("device_id"));
        assertEquals(GameSdkConfig.DOMESTIC_AID, info.getInt("aid"));
        assertEquals("op-7", info.getString("channel_op"));
        assertEquals("2.8.5-dev6", info.getString("gsdk_version"));
        assertEquals("open-1", info.getString("open_id"));
        assertEquals("token-1", info.getString("access_token"));
        assertEquals(77, info.getLong("userid_b"));
        assertEquals("guest", info.getString("user_type"));
        assertTrue(info.getInt("status_bar_height") > 0);
    }

    @Test
    public void channelComesFromManifestThenChannelDataThenChannel() throws Exception {
        config.channel_data = "gsdk-data";
        // channel_data, set on the config object that SdkCoreData already holds, wins over the
        // channel "gsdk".
        assertEquals("gsdk-data", data("getAppInfo", "{}").getString("channel"));

        Bundle metaData = new Bundle();
        metaData.putString("PANGOLINK_CHANNEL", "pangolink");
        // The shadow package info is changed in place so getPangoLinkChannel finds the
        // PANGOLINK_CHANNEL entry, which wins over both config values.
        Shadows.shadowOf(activity.getPackageManager())
                .getInternalMutablePackageInfo(activity.getPackageName()).applicationInfo.metaData = metaData;
        assertEquals("pangolink", data("getAppInfo", "{}").getString("channel"));
    }

    @Test
    public void onlyTheServerHostAndItsSubdomainsArePrivileged() throws Exception {
        // Both methods need privilege, and none of these hosts is the server host or a dot-bounded
        // subdomain of it.
        for (String url : new String[] {"https://other.example/page", "https://evilapi.example/page", "file:///page"}) {
            for (String method : new String[] {"getAppInfo", "trackHeader"}) {
                JSONObject result = call(url, method, "{}");
                assertFalse(url, result.getBoolean("success"));
                assertEquals(url, "noPrivilege", result.getString("code"));
            }
        }
        // A capitalised subdomain passes, since PrivilegeChecker lowercases the page host before
        // comparing.
        assertTrue(call("https://m.API.example/page", "trackHeader", "{}").getBoolean("success"));
    }

    @Test
    public void sendLogV3LogsTheEvent() throws Exception {
        // Cleared so that item 0 under the "AppLog" tag is this call's event.
        ShadowLog.clear();

        // params is a JSON string nested in the call's JSON, hence the double escaping.
        JSONObject result = data("sendLogV3", "{\"event\":\"level_up\",\"params\":\"{\\\"level\\\":3}\"}");

        assertEquals(1, result.getInt("code"));
        ShadowLog.LogItem logged = ShadowLog.getLogsForTag("AppLog").get(0);
        assertEquals(Log.INFO, logged.type);
        assertEquals("level_up {\"level\":3}", logged.msg);
    }

    @Test
    public void experimentAnswersItsDefaultValue() throws Exception {
        data("registerExperiments", "{\"key\":\"new_shop\",\"owner\":\"shop\",\"desc\":\"d\",\"defaultValue\":\"on\"}");

        assertEquals("on", data("getExperimentValue", "{\"key\":\"new_shop\"}").getString("result"));
        // An unregistered key must leave result out of the data entirely.
        assertFalse(data("getExperimentValue", "{\"key\":\"unknown\"}").has("result"));
    }

    @Test
    public void trackHeaderCarriesTheInstallId() throws Exception {
        // The headers come back as JSON text inside data, so they are parsed a second time.
        JSONObject headers = new JSONObject(data("trackHeader", "{}").getString("data"));

        assertEquals(DeviceInfo.getInstallId(), headers.getString("install_id"));
        assertEquals("android-42", headers.getString("device_id"));
    }

    @Test
    public void unknownMethodsAndFailingCallsGiveFailures() throws Exception {
        assertFalse(call(SERVER_PAGE, "noSuchMethod", "{}").getBoolean("success"));
        // no key: the experiment can't be kept, and the call fails rather than throwing into the page
        assertFalse(call(SERVER_PAGE, "registerExperiments", "{\"defaultValue\":\"on\"}").getBoolean("success"));
        // Text that is not JSON fails in JsInterface before any bridge runs, and still reaches the
        // page as success false.
        assertFalse(call(SERVER_PAGE, "getAppInfo", "not json").getBoolean("success"));
    }
}
