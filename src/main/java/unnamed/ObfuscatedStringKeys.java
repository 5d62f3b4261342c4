/*
 * Holds fifteen string constants, each produced by TextCodec.decodeLabel when the interface is
 * initialized. As interface fields they are implicitly public, static and final.
 */
package unnamed;

import com.obraren.app.TextCodec;

public interface ObfuscatedStringKeys {

    /**
     * Each value comes from a method call, so none is a compile-time constant; none can be used as
     * a switch case label or be inlined by the compiler.
     */
    String stringKey01 = TextCodec.decodeLabel("");

    String stringKey02 = TextCodec.decodeLabel("");

    String stringKey03 = TextCodec.decodeLabel("");

    String stringKey04 = TextCodec.decodeLabel("");

    String stringKey05 = TextCodec.decodeLabel("");

    String stringKey06 = TextCodec.decodeLabel("");

    String stringKey07 = TextCodec.decodeLabel("");

    String stringKey08 = TextCodec.decodeLabel("");

    String stringKey09 = TextCodec.decodeLabel("");

    String stringKey010 = TextCodec.decodeLabel("");

    String stringKey011 = TextCodec.decodeLabel("");

    String stringKey012 = TextCodec.decodeLabel("");

    String stringKey013 = TextCodec.decodeLabel("");

    String stringKey014 = TextCodec.decodeLabel("");

    String stringKey015 = TextCodec.decodeLabel("");
}
