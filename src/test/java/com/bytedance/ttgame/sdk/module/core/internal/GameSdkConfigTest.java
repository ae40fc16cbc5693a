/*
 * Checks GameSdkConfig's session state under Robolectric: setUp gives SdkCoreData the application
 * context first, then each test drives the static setters and checks the getters, the preferences
 * file and the current user in UserServices.
 */
package com.bytedance.ttgame.sdk.module.core.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import sdk.main.SdkPrefs;
import sdk.main.UserInfo;
import sdk.main.UserServices;

@RunWith(RobolectricTestRunner.class)
public class GameSdkConfigTest {
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        SdkCoreData.getInstance().init(app, new SdkConfig());
    }

    @Test
    public void loginKeepsTheUniqueIdAndMakesTheCurrentUser() {
        // User id and login type come first because setUniqueId makes the current user from them,
        // 5 and "phone" here.
        GameSdkConfig.setsUserId(5);
        GameSdkConfig.setLoginType("phone");

        assertTrue(GameSdkConfig.setUniqueId("u-1"));
        assertEquals("u-1", GameSdkConfig.getsUniqueIdLast());
        assertEquals("u-1", SdkPrefs.getString("unique_id_last", app, ""));
        UserInfo user = UserServices.INSTANCE.getUserInfo();
        assertEquals(5, user.getUserId());
        assertEquals("phone", user.getUserType());

        // An empty id is refused with false and leaves the last unique id as it was.
        assertFalse(GameSdkConfig.setUniqueId(""));
        assertEquals("u-1", GameSdkConfig.getsUniqueIdLast());
    }

    @Test
    public void adidIsKeptInThePreferences() {
        GameSdkConfig.setAdid("ad-9");

        // setAdid must also write the key "adid" in SdkPrefs' file.
        assertEquals("ad-9", SdkPrefs.getString("adid", app, ""));
        assertEquals("ad-9", GameSdkConfig.getAdid());
    }

    @Test
    public void resetUserInfoEmptiesTheSession() {
        GameSdkConfig.setUniqueId("u-2");
        GameSdkConfig.setsUserId(9);
        GameSdkConfig.setAccessToken("token");

        GameSdkConfig.resetUserInfo();

        // A reset leaves empty strings and 0 rather than null.
        assertEquals("", GameSdkConfig.getUniqueId());
        assertEquals(0, GameSdkConfig.getsUserId());
        assertEquals("", GameSdkConfig.getAccessToken());
    }
}
