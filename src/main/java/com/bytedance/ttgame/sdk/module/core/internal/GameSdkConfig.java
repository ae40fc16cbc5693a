/*
 * Holds the signed-in user's session and some device identifiers as static fields shared by the
 * whole process, read and written through plain getters and setters by other SDK code. The unique
 * id and the adid are also written to SdkPrefs through the app context from SdkCoreData. After a
 * restart, their getters fall back to the stored value whenever the in-memory copy is null or
 * empty. resetUserInfo clears only the core login fields, so every other field keeps its last
 * value until it is set again.
 */
package com.bytedance.ttgame.sdk.module.core.internal;

import android.text.TextUtils;

import com.bytedance.ttgame.framework.module.util.StringUtil;

import sdk.main.SdkPrefs;
import sdk.main.UniqueIdManager;

import java.util.UUID;

public class GameSdkConfig {
    public static final int OVERSEA_AID = 1782;
    public static final int DOMESTIC_AID = 1781;

    public static final int DOMESTIC_SDK_APP_ID = 2292;
    public static final int OVERSEA_SDK_APP_ID = 2293;
    public static final String GLOBAL_SDK_VERSION = "2.8.5-dev6";
    public static final String SDK_VERSION = "2.8.5-dev6";
    public static final String LOGOUT_BROADCAST_ACTION = "com.bytedance.ttgame.module.account.LOGOUT";
    public static final String LOGOUT_BROADCAST_DATA_SDKOPENID = "gsdk_sdk_open_id";

    /**
     * These start as empty strings rather than null, so getUniqueId, getAccessToken and getAdid's
     * in-memory check see an empty value before any setter runs.
     */
    private static String uniqueId = "";
    private static String accessToken = "";
    private static String adid = "";
    /**
     * Null until saveUniqueIdLast runs in this process; while it is null or empty,
     * getsUniqueIdLast reads the value stored in SdkPrefs instead.
     */
    private static String uniqueIdLast;
    private static long userId;
    private static String loginWay;
    private static String awemeName;
    public static String serverID = "";
    public static String roleId = "";
    public static String roleName = "";
    private static String userCreateTime = "";
    private static boolean isVerify = false;
    private static String gmPatchVersion = "";
    private static String loginId = "";
    private static int uiFlag;

    public static String boeHeader;

    public static boolean isIsSwitchLogout() {
        return isSwitchLogout;
    }

    public static void setIsSwitchLogout(boolean isSwitchLogout) {
        GameSdkConfig.isSwitchLogout = isSwitchLogout;
    }

    private static boolean isSwitchLogout = false;

    public static boolean isIsExitLogout() {
        return isExitLogout;
    }

    public static void setIsExitLogout(boolean isExitLogout) {
        GameSdkConfig.isExitLogout = isExitLogout;
    }

    private static boolean isExitLogout = false;


    private static boolean isCreateVisitor = false;

    private static String loginType;
    private static String phoneLoginType;

    /**
     * A non-empty id is stored, persisted as the last id and reported to UniqueIdManager, and the
     * method returns true. A null or empty id still overwrites the in-memory id and returns false,
     * but the persisted last id is left alone, so getsUniqueIdLast keeps reporting the previous
     * non-empty id.
     */
    public static boolean setUniqueId(String uniqueId) {
        if (!TextUtils.isEmpty(uniqueId)) {
            GameSdkConfig.uniqueId = uniqueId;
            saveUniqueIdLast(uniqueId);
            UniqueIdManager.update();
            return true;
        }
        GameSdkConfig.uniqueId = uniqueId;
        return false;
    }

    public static String getUniqueId() {
        return uniqueId;
    }

    public static String getAccessToken() {
        return accessToken;
    }

    public static void setAccessToken(String accessToken) {
        GameSdkConfig.accessToken = accessToken;
    }

    public static void setAdid(String adid) {
        GameSdkConfig.adid = adid;
        // This is a write-through to SdkPrefs, so getAdid can recover the value after a restart.
        // An empty adid is stored as well.
        SdkPrefs.putString("adid", adid, SdkCoreData.getInstance().getAppContext());
    }

    /**
     * The in-memory value wins. Only when it is null or empty is the stored value read, and that
     * read yields empty if nothing was ever saved.
     */
    public static String getAdid() {
        if (!StringUtil.isNullOrEmpty(adid)) {
            return adid;
        }

        return SdkPrefs.getString("adid", SdkCoreData.getInstance().getAppContext(), "");
    }

    public static String getsUniqueIdLast() {
        if (!StringUtil.isNullOrEmpty(uniqueIdLast)) {
            return uniqueIdLast;
        }

        return SdkPrefs.getString("unique_id_last", SdkCoreData.getInstance().getAppContext(), "");
    }

    /**
     * Private and called only from setUniqueId with a non-empty id, so the stored last id is never
     * blanked through this class.
     */
    private static void saveUniqueIdLast(String uniqueIdLast) {
        GameSdkConfig.uniqueIdLast = uniqueIdLast;
        SdkPrefs.putString("unique_id_last", uniqueIdLast, SdkCoreData.getInstance().getAppContext());
    }

    public static long getsUserId() {
        return userId;
    }

    public static void setsUserId(long userId) {
        GameSdkConfig.userId = userId;
    }

    public static String getLoginWay() {
        return loginWay;
    }

    public static void setLoginWay(String loginWay) {
        GameSdkConfig.loginWay = loginWay;
    }

    public static String getAwemeName() {
        return awemeName;
    }

    public static void setAwemeName(String awemeName) {
        GameSdkConfig.awemeName = awemeName;
    }

    public static String getUserCreateTime() {
        return userCreateTime;
    }

    public static void setUserCreateTime(String userCreateTime) {
        GameSdkConfig.userCreateTime = userCreateTime;
    }

    public static boolean getsIsVerify() {
        return isVerify;
    }

    public static void setsIsVerify(boolean isVerify) {
        GameSdkConfig.isVerify = isVerify;
    }

    public static void setGMPatchVersion(String version) {
        gmPatchVersion = version;
    }

    public static String getGMPatchVersion() {
        return gmPatchVersion;
    }

    public static String getLoginId() {
        return loginId;
    }

    /**
     * Every call replaces the login id with a fresh random UUID, so two calls in one session give
     * two different ids. Before the first call, getLoginId returns empty.
     */
    public static void setLoginId() {
        loginId = UUID.randomUUID().toString();
    }

    public static int getUiFlag() {
        return uiFlag;
    }

    public static void setUiFlag(int uiFlag) {
        GameSdkConfig.uiFlag = uiFlag;
    }

    public static boolean isIsCreateVisitor() {
        return isCreateVisitor;
    }

    public static void setIsCreateVisitor(boolean isCreateVisitor) {
        GameSdkConfig.isCreateVisitor = isCreateVisitor;
    }

    public static void setLoginType(String loginType) {
        GameSdkConfig.loginType = loginType;
    }

    public static String getLoginType() {
        return loginType;
    }

    public static String getPhoneLoginType() {
        return phoneLoginType;
    }

    public static void setPhoneLoginType(String phoneLoginType) {
        GameSdkConfig.phoneLoginType = phoneLoginType;
    }

    /**
     * Clears only uniqueId, userId, accessToken, loginWay and isVerify. The adid, the persisted
     * last unique id, the role fields, awemeName, loginType and the logout flags all survive.
     * Unlike setUniqueId, this does not notify UniqueIdManager.
     */
    public static void resetUserInfo() {
        uniqueId = "";
        userId = 0;
        accessToken = "";
        loginWay = null;
        isVerify = false;
    }
}
