/*
 * Data holder for one Weixin login: profile and token fields that WeixinLoginHelper copies from
 * the auth result, plus the server-issued token. AccountManager2 writes it to JSON with fastjson
 * and reads it back. The server token uses the JSON name token and is the value saveLoginBean
 * passes to NetworkTokenManager.
 */
package com.obraren.business.account;

import androidx.annotation.Keep;

import com.alibaba.fastjson.annotation.JSONField;
import com.obraren.app.TextCodec;

/**
 * Kept so that shrinking does not rename the public fields, which fastjson matches by name when
 * the bean is stored and restored.
 */
@Keep
public class WeixinLoginBean {

		/**
		 * 第三方登录使用的openid
		 */
		public String openid;

		/**
		 * 第三方登录使用的uid
		 */
		public String uid;

		/**
		 * 访问profile的accesstoken
		 */
		public String accessToken;

		/**
		 * 刷新accesstoken使用的refreshtoken
		 */
		public String refreshToken;

		/**
		 * accesstoken有效期
		 */
		public String expiration;

		/**
		 * 用户名
		 */
		public String name;

		/**
		 * 用户性别
		 */
		public String gender;

		/**
		 * 用户头像
		 */
		public String iconUrl;

		/**
		 * 用户所在城市
		 */
		public String city;

		/**
		 * 用户所在省份
		 */
		public String prvinice;

		/**
		 * 用户所在国家
		 */
		public String country;

		/**
		 * 服务器颁发的accesstoken
		 */
		@JSONField(name = "token")
		public String serveAccessToken;

		@Override
		public String toString() {
				// Each label comes from TextCodec.decodeLabel, each value is followed by a quote,
				// and the string ends with a closing brace.
				return TextCodec.decodeLabel("") + openid + '\'' +
								TextCodec.decodeLabel("") + uid + '\'' +
								TextCodec.decodeLabel("") + accessToken + '\'' +
								TextCodec.decodeLabel("") + refreshToken + '\'' +
								TextCodec.decodeLabel("") + expiration + '\'' +
								TextCodec.decodeLabel("") + name + '\'' +
								TextCodec.decodeLabel("") + gender + '\'' +
								TextCodec.decodeLabel("") + iconUrl + '\'' +
								TextCodec.decodeLabel("") + city + '\'' +
								TextCodec.decodeLabel("") + prvinice + '\'' +
								TextCodec.decodeLabel("") + country + '\'' +
								TextCodec.decodeLabel("") + serveAccessToken + '\'' +
								'}';
		}
}
