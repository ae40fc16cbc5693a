/*
 * Exposes SDK data to web pages through bridge methods that are dispatched by the names in their
 * BridgeMethod annotations. getAppInfo returns a JSON object of device, locale, channel, session
 * and user fields, which fillCommonParams assembles from GameSdkConfig, DeviceInfo, SdkCoreData
 * and UserServices. sendLogV3 forwards a page event to AppLogNewUtils. Two methods register and
 * read AB experiments through IABTestService, and trackHeader returns the headers from
 * ISecureService. Services are fetched from ServiceManager on each call, and getAppInfo is the
 * only method that checks PrivilegeChecker before it runs.
 */
package sdk.main;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.bytedance.ttgame.framework.module.applog.AppLogContext;
import com.bytedance.ttgame.framework.module.spi.ServiceManager;
import com.bytedance.ttgame.framework.module.util.FlavorUtilKt;
import com.bytedance.ttgame.module.abtest.api.IABTestService;
import com.bytedance.ttgame.module.secure.api.ISecureService;
import com.bytedance.ttgame.sdk.module.core.internal.GameSdkConfig;
import com.bytedance.ttgame.sdk.module.core.internal.SdkCoreData;
import com.ss.android.common.lib.AppLogNewUtils;

import java.util.Locale;

import org.jetbrains.annotations.NotNull;
import org.json.JSONException;
import org.json.JSONObject;

public class AppInfoBridge extends BaseJsBridge {

    private static final String TAG = AppInfoBridge.class.getSimpleName();

    protected AppInfoBridge(@NotNull BridgeHost bridgeHost) {
        super(bridgeHost);
    }

    /**
     * The no-argument form binds the bridge to BridgeDefaults.DEFAULT_HOST.
     */
    public AppInfoBridge(){
        this(BridgeDefaults.DEFAULT_HOST);
    }

    // 获取通用参数
    @BridgeMethod(value = "getAppInfo",mode = "SYNC", access = "public")
    @NotNull
    public BridgeResult getAppInfo(@BridgeContextParam BridgeCallContext context) {
        // A caller without privilege gets the noPrivilege code, and no data is collected.
        if (!PrivilegeChecker.hasPrivilege(context)) {
            return BridgeResults.failCode("noPrivilege");
        }
        JSONObject commoninfo = new JSONObject();
        try {
            // An exception from the unguarded part of fillCommonParams ends here, so the page
            // receives a failure message instead of a partial object.
            fillCommonParams(context,commoninfo,PrivilegeChecker.hasPrivilege(context),context.getActivity());
            return BridgeResults.success(commoninfo);
        } catch (Exception e) {
            e.printStackTrace();
            return BridgeResults.failMessage("get app info error");
        }
    }


    // 上报applog3.0日志
    @BridgeMethod(value = "sendLogV3", mode = "SYNC")
    public BridgeResult sendLogV3(@BridgeContextParam BridgeCallContext context, @BridgeParam("__all_params__") JSONObject params){
        JSONObject result = new JSONObject();

        try {
            // reportEvent returns false only when the context has no activity, which gives code 0.
            // Otherwise the code is 1, even if the params string was empty or failed to parse. If
            // the activity is present but params is null, optString throws and the error branch
            // returns.
            if (reportEvent(context.getActivity(),params)) {
                result.put("code",1);
            } else {
                result.put("code",0);
            }
        }catch (Exception e){
            return BridgeResult.FACTORY.error("error",result);
        }
        return BridgeResult.FACTORY.ok(result,"success");
    }

    // 上报AB实验
    @BridgeMethod(value = "registerExperiments", mode = "SYNC")
    public BridgeResult registerExperiments(
            @BridgeParam("key") String key,
            @BridgeParam("owner") String owner,
            @BridgeParam("desc") String desc,
            @BridgeParam("defaultValue") Object defaultValue
    ) {
        // Only String defaults pass through. Numbers, booleans or JSON values sent by the page
        // become an empty default.
        String defValue = "";
        if (defaultValue instanceof String) {
            defValue = (String) defaultValue;
        }
        ServiceManager.get().getService(IABTestService.class).registerExperiment(key,desc,owner,defValue);
        return BridgeResults.success(new JSONObject());
    }


    @BridgeMethod(value ="getExperimentValue", mode = "SYNC")
    public BridgeResult getExperimentValue(
            @BridgeParam("key") String key,
            @BridgeParam("exposure") String exposure
    ) {
        String result = ServiceManager.get().getService(IABTestService.class).getExperimentValue(key);
        JSONObject json = new JSONObject();
        try {
            // If the service returns null, JSONObject.put removes the key, so the page gets an
            // object without result.
            json.put("result", result);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return BridgeResults.success(json);
    }


    // 获取头信息
    @BridgeMethod(value = "trackHeader", mode = "SYNC")
    public BridgeResult trackHeader(){

        String header = ServiceManager.get().getService(ISecureService.class).getSecureHeaders();

        JSONObject jsonObject = new JSONObject();
        try {
            // A null header likewise leaves the data key out of the returned object.
            jsonObject.put("data", header);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return BridgeResults.success(jsonObject);
    }

    /**
     * Fills the request in two stages. The first try block collects the OS, locale, device and
     * channel fields and silently drops any failure, so those keys may be missing. Everything
     * after that block is unguarded, so an exception there propagates to the caller. The channel
     * key is set only when the call context has an activity.
     */
    protected void fillCommonParams(BridgeCallContext bridgeCallContext, JSONObject request, boolean hasPrivilege,
                                    Context context) throws Exception {
        try{
            String os = Build.VERSION.RELEASE;
            // Caps the release string at 10 characters; for example, a 14-character value keeps
            // only its first 10.
            if (os != null && os.length() > 10) {
                os = os.substring(0, 10);
            }
            request.put("os_version", os);
            request.put("sdk_language", Locale.getDefault().getLanguage() + "-" + Locale.getDefault().getCountry());
            request.put("app_region", Locale.getDefault().getCountry());
            request.put("device_type", Build.MODEL);
            if (bridgeCallContext != null && bridgeCallContext.getActivity() != null) {
                String channel = AppLogContext.getInstance().getPangoLinkChannel(bridgeCallContext.getActivity());
                if (TextUtils.isEmpty(channel)) {
                    // Fallback order when the AppLog channel is empty: the config's channel_data,
                    // then its channel. With no config at all, the literal bsdk is used.
                    channel = SdkCoreData.getInstance().getConfig() == null ? "bsdk" : (
                            SdkCoreData.getInstance().getConfig().channel_data == null ? SdkCoreData.getInstance().getConfig().channel : SdkCoreData.getInstance().getConfig().channel_data);
                }
                request.put("channel", channel);
            }
        } catch (Exception ignored) {
        }

        request.put("platform", "0");
        request.put("install_id",DeviceInfo.getInstallId());
        request.put("req_id", String.valueOf(System.currentTimeMillis()));
        // open_id and openudid both carry the same unique id from GameSdkConfig, which is empty
        // until one is set.
        request.put("open_id", GameSdkConfig.getUniqueId());
        request.put("openudid", GameSdkConfig.getUniqueId());
        request.put("version_name",AppVersionUtil.getVersionName(SdkCoreData.getInstance().getAppContext()));
        request.put("language", Locale.getDefault().getLanguage());
        request.put("device_id", DeviceInfo.getDeviceId());
        request.put("iid", DeviceInfo.getInstallId());
        request.put("device_platform", "android");
        request.put("access_token", GameSdkConfig.getAccessToken());
        // Both constants hold the same string, so the flavor check does not change the value sent.
        if (FlavorUtilKt.isI18nFlavor()) {
            request.put("gsdk_version", GameSdkConfig.GLOBAL_SDK_VERSION);
        } else {
            request.put("gsdk_version", GameSdkConfig.SDK_VERSION);
        }
        // channel_op and aid are added only when SdkCoreData holds a config.
        if (SdkCoreData.getInstance().getConfig() != null) {
            request.put("channel_op", SdkCoreData.getInstance().getConfig().getChannelOp());
        }

        if (SdkCoreData.getInstance().getConfig() != null) {
            request.put("aid", SdkCoreData.getInstance().getConfig().appId);
        }
        UserInfo userInfo = UserServices.INSTANCE.getUserInfo();

        // The user id and user type are omitted when UserServices returns no user info.
        if (userInfo != null) {
            request.put("userid_b", userInfo.getUserId());
            request.put("user_type", userInfo.getUserType());
        }

        // The int cast drops any fractional part of the status bar height.
        request.put("status_bar_height", (int) ScreenUtil.getStatusBarHeight(context));
        request.put("is_concave_screen", ScreenUtil.isConcaveScreen(context));
    }

    /**
     * Returns false only when the context is null. An empty params string skips logging, and a
     * JSON parse or logging failure is printed and swallowed, yet both cases still return true.
     */
    private boolean reportEvent(Context context, JSONObject params) {
        if (context == null) {
            return false;
        }
        String event = params.optString("event");
        String paramsString = params.optString("params");
        if (!TextUtils.isEmpty(paramsString)) {
            try {
                AppLogNewUtils.onEventV3(event, new JSONObject(paramsString));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return true;
    }
}
