package unnamed;

/**
 * The signed-in game user: its token and the payload that restores its session. This host signs no game user in, so both are empty.
 */
public final class UserInfoManager {

    private static final UserInfo userInfo = new UserInfo(null, null);

    private UserInfoManager() {
    }

    public static UserInfo getUserInfo() {
        return userInfo;
    }

    public static class UserInfo {

        private final String token;
        private final String restorePayload;

        public UserInfo(String token, String restorePayload) {
            this.token = token;
            this.restorePayload = restorePayload;
        }

        public String getToken() {
            return token;
        }

        public String getRestorePayload() {
            return restorePayload;
        }
    }
}
