/*
 * Holds string constants used as configuration keys, each produced by TextCodec.decodeLabel when
 * its interface is initialized, with the nested ApiKeys and ExtraKeys grouping further keys the
 * same way. As interface fields they are implicitly public static final, so every class that reads
 * them shares one value per key.
 */
package unnamed;

public interface ConfigKeys2 {

    /**
     * Because the value comes from a method call it is not a compile-time constant, so it cannot
     * be used as a switch case label, and reading it triggers initialization of this interface.
     */
    String configKey01 = com.obraren.app.TextCodec.decodeLabel("");

    String configKey02 = com.obraren.app.TextCodec.decodeLabel("");

    String configKey03 = com.obraren.app.TextCodec.decodeLabel("");

    String configKey04 = com.obraren.app.TextCodec.decodeLabel("");

    String configKey05 = com.obraren.app.TextCodec.decodeLabel("");

    String configKey06 = com.obraren.app.TextCodec.decodeLabel("");

    String configKey07 = com.obraren.app.TextCodec.decodeLabel("");

    String configKey08 = com.obraren.app.TextCodec.decodeLabel("");

    String configKey09 = com.obraren.app.TextCodec.decodeLabel("");

    /**
     * Nested interfaces are implicitly static and initialize separately, so these fields are
     * decoded only when one of them is first read, not when the enclosing interface's keys are.
     */
    interface ApiKeys {

        String apiKey01 = com.obraren.app.TextCodec.decodeLabel("");

        String apiKey02 = com.obraren.app.TextCodec.decodeLabel("");

        String apiKey03 = com.obraren.app.TextCodec.decodeLabel("");

        String apiKey04 = com.obraren.app.TextCodec.decodeLabel("");
    }

    /**
     * Outer fields are still initialized in textual order, so placing them after ApiKeys has no
     * effect on when ApiKeys itself is initialized.
     */
    String configKey10 = com.obraren.app.TextCodec.decodeLabel("");

    String configKey11 = com.obraren.app.TextCodec.decodeLabel("");

    String configKey12 = com.obraren.app.TextCodec.decodeLabel("");

    String configKey13 = com.obraren.app.TextCodec.decodeLabel("");

    String configKey14 = com.obraren.app.TextCodec.decodeLabel("");

    String configKey15 = com.obraren.app.TextCodec.decodeLabel("");

    String configKey16 = com.obraren.app.TextCodec.decodeLabel("");

    String configKey17 = com.obraren.app.TextCodec.decodeLabel("");

    String configKey18 = com.obraren.app.TextCodec.decodeLabel("");

    String configKey19 = com.obraren.app.TextCodec.decodeLabel("");

    String configKey20 = com.obraren.app.TextCodec.decodeLabel("");

    String configKey21 = com.obraren.app.TextCodec.decodeLabel("");

    String configKey22 = com.obraren.app.TextCodec.decodeLabel("");

    String configKey23 = com.obraren.app.TextCodec.decodeLabel("");

    String configKey24 = com.obraren.app.TextCodec.decodeLabel("");

    String configKey25 = com.obraren.app.TextCodec.decodeLabel("");

    String configKey26 = com.obraren.app.TextCodec.decodeLabel("");

    String configKey27 = com.obraren.app.TextCodec.decodeLabel("");

    String configKey28 = com.obraren.app.TextCodec.decodeLabel("");

    String configKey29 = com.obraren.app.TextCodec.decodeLabel("");

    String configKey30 = com.obraren.app.TextCodec.decodeLabel("");

    String configKey31 = com.obraren.app.TextCodec.decodeLabel("");

    String configKey32 = com.obraren.app.TextCodec.decodeLabel("");

    /**
     * Like ApiKeys, this key is decoded only on first access to ExtraKeys.
     */
    interface ExtraKeys {
        String extraKey = com.obraren.app.TextCodec.decodeLabel("");
    }
}
