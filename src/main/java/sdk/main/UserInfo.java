/*
 * Immutable user id and type, built by UniqueIdManager and held by UserServices as the current
 * user.
 */
package sdk.main;

public class UserInfo {
    private final long userId;
    private final String userType;

    public UserInfo(long userId, String userType) {
        this.userId = userId;
        this.userType = userType;
    }

    public long getUserId() {
        return userId;
    }

    public String getUserType() {
        return userType;
    }
}
