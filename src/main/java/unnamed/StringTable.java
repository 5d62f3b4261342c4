/*
 * Holds 24 string constants, each produced by TextCodec.decodeLabel when the interface is
 * initialized. A method call is not a compile-time constant, so callers read these fields at run
 * time instead of inlining them.
 */
package unnamed;

import com.obraren.app.TextCodec;

public interface StringTable {
    /**
     * The first access to any field here runs all 24 decode calls, once, in declaration order.
     */
    public static final String
            constant01 = TextCodec.decodeLabel("");
    public static final String constant02 = TextCodec.decodeLabel("");
    public static final String constant03 = TextCodec.decodeLabel("");
    public static final String constant04 = TextCodec.decodeLabel("");
    public static final String constant05 = TextCodec.decodeLabel("");
    public static final String constant06 = TextCodec.decodeLabel("");
    public static final String constant07 = TextCodec.decodeLabel("");
    public static final String constant08 = TextCodec.decodeLabel("");
    public static final String constant09 = TextCodec.decodeLabel("");
    public static final String constant10 = TextCodec.decodeLabel("");
    public static final String constant11 = TextCodec.decodeLabel("");
    public static final String constant12 = TextCodec.decodeLabel("");
    public static final String constant13 = TextCodec.decodeLabel("");
    public static final String constant14 = TextCodec.decodeLabel("");
    public static final String constant15 = TextCodec.decodeLabel("");
    public static final String constant16 = TextCodec.decodeLabel("");
    public static final String constant17 = TextCodec.decodeLabel("");
    public static final String constant18 = TextCodec.decodeLabel("");
    public static final String constant19 = TextCodec.decodeLabel("");
    public static final String constant20 = TextCodec.decodeLabel("");
    public static final String constant21 = TextCodec.decodeLabel("");
    public static final String constant22 = TextCodec.decodeLabel("");
    public static final String constant23 = TextCodec.decodeLabel("");
    public static final String constant24 = TextCodec.decodeLabel("");
}
