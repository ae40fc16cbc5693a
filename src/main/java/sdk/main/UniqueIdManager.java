/*
 * Makes the current user in UserServices from GameSdkConfig's user id and login type, so both must
 * be set before update runs.
 */
package sdk.main;

import com.bytedance.ttgame.sdk.module.core.internal.GameSdkConfig;

public final class UniqueIdManager {
    private UniqueIdManager() {
    }

    /** Called when a login sets the unique id: the logged-in user becomes the current user. */
    public static void update() {
        UserServices.INSTANCE.setUserInfo(new UserInfo(GameSdkConfig.getsUserId(), GameSdkConfig.getLoginType()));
    }
}
