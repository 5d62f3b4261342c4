/*
 * Declares eight string constants, each computed by TextCodec.decodeLabel when the interface
 * initializes; as interface fields they are implicitly public, static and final.
 */
package unnamed;

import com.obraren.app.TextCodec;

public interface ConfigKeys {

    /** 配置参数-1*/
    String configKeyOne = TextCodec.decodeLabel("");

    /** 配置参数-2*/
    String configKeyTwo = TextCodec.decodeLabel("");

    /** 配置参数-3*/
    String configKeyThree = TextCodec.decodeLabel("");

    /** 配置参数-4*/
    String configKeyFour = TextCodec.decodeLabel("");

    /** 配置参数-5*/
    String configKeyFive = TextCodec.decodeLabel("");

    /** 配置参数-6*/
    String configKeySix = TextCodec.decodeLabel("");

    /** 配置参数-7*/
    String configKeySeven = TextCodec.decodeLabel("");

    /** 配置参数-8*/
    String configKeyEight = TextCodec.decodeLabel("");
}
