package unnamed;

/**
 * 登陆相关接口
 *
 */
public interface LoginUrls {
    /**
     * 游客登陆接口
     */
    String TOURIST_LOGIN_URL = com.cmcm.cmgame.utils.u1f30.ᖊ() + "/xyx_sdk/user/tourist_login";
    /**
     * Token刷新
     */
    String REFRESH_TOKEN_URL = com.cmcm.cmgame.utils.u1f30.ᖊ() + "/xyx_sdk/user/refresh_token";
    /**
     * 授权登陆
     */
    String AUTH_LOGIN_URL = com.cmcm.cmgame.utils.u1f30.ᖊ() + "/xyx_sdk/user/auth_login";
}
