package com.obraren.business;

/**
 * @apiNote 构建配置
 */
public final class AppConfig {

	/**
	 * @apiNote 构建类型
	 */
	public static final String BUILD_TYPE = "release";

	/**
	 * @apiNote 包名
	 */
	public static final String PACKAGE_NAME = "com.obraren.business";

	/**
	 * @apiNote 应用Wi-fi渠道
	 */
	public static final String WIFI_CHANNEL = "brand_wifi";

	/**
	 * @apiNote 是否是Debug
	 */
	public static final boolean IS_DEBUG = false;

	/**
	 * @apiNote 游戏环境
	 */
	public static final String GAME_URL = "https://game.share-portal.example/";

	/**
	 * @apiNote 主站
	 */
	public static final String HOME_URL = "https://company.example/";

	/**
	 * @apiNote 游戏测试环境
	 */
	public static final String TESTGAME_URL = "https://testgame.game-portal.example/";

	/**
	 * @apiNote 游戏预发布环境
	 */
	public static final String PREGAME_URL = "http://pregame.game-portal.example/";

	/**
	 * @apiNote 预发布环境
	 */
	public static final String PRE_URL = "https://pre.gift-portal.example/";

	/**
	 * @apiNote VIP
	 */
	public static final String VIPGIFT_URL = "https://vipgift.gift-portal.example/";

	/**
	 * @apiNote 开发VIP
	 */
	public static final String DEV_VIPGIFT_URL = "http://dev.vipgift.gift-portal.example/";

	/**
	 * @apiNote 测试VIP
	 */
	public static final String TEST_VIPGIFT_URL = "http://test.vipgift.gift-portal.example/";

}
