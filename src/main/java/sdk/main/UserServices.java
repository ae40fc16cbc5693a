/*
 * Enum singleton; only sdk.main code can change the user, and volatile lets any thread read the
 * latest one.
 */
package sdk.main;

/** Holds the current user; null when none. */
public enum UserServices {
    INSTANCE;

    private volatile UserInfo userInfo;

    public UserInfo getUserInfo() {
        return userInfo;
    }

    void setUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
    }
}
