/*
 * Builds key strings by joining a decoded prefix, the caller's argument and an AdConfigBase
 * suffix.
 */
package unnamed;

import com.obraren.app.TextCodec;

public final class KeyStringBuilder {

	public static String buildKeyA(String keyA) {
		return TextCodec.decode("") + keyA + AdConfigBase.KEY_A;
	}

	public static String buildKeyB(String keyB) {
		return TextCodec.decode("") + keyB + AdConfigBase.KEY_B;
	}

}
