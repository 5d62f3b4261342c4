/*
 * Holds seven string constants, each decoded once by TextCodec.decodeLabel when the interface is
 * first initialized.
 */
package com.obraren.business.module.person;

import com.obraren.app.TextCodec;

public interface PersonKeys {

    String keyOne = TextCodec.decodeLabel("");
    String keyTwo = TextCodec.decodeLabel("");
    String keyThree = TextCodec.decodeLabel("");
    String keyFour = TextCodec.decodeLabel("");
    String keyFive = TextCodec.decodeLabel("");
    String keySix = TextCodec.decodeLabel("");
    String keySeven = TextCodec.decodeLabel("");
}
