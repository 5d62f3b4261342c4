/*
 * Groups experiment slot identifiers as nested constant interfaces, each pairing a numeric CODE
 * with zero or more string keys decoded through TextCodec when the interface is initialized.
 * ROOT_KEY sits at the top level beside the slots.
 */
package com.obraren.business.module.ab;

import com.obraren.app.TextCodec;

public interface AbConstants {

    String ROOT_KEY = TextCodec.decodeLabel("bw==");

    interface AbSlotOne {
        int CODE = 171;
    }

    interface AbSlotTwo {
        int CODE = 104;
        String KEY = TextCodec.decodeLabel("bw==");
    }

    interface AbSlotThree {
        int CODE = 102;
        String KEY = TextCodec.decodeLabel("bw==");
    }

    interface AbSlotFour {
        int CODE = 109;
        String KEY = TextCodec.decodeLabel("bw==");
        String NAME = TextCodec.decodeLabel("bA==");
    }

    interface AbSlotFive {
        int CODE = 71;
        String KEY = TextCodec.decodeLabel("bw==");
    }

    interface AbSlotSix {
        int CODE = 58;
        String KEY_A = TextCodec.decodeLabel("bA==");
        String KEY_B = TextCodec.decodeLabel("bw==");
        String KEY_C = TextCodec.decodeLabel("bg==");
    }

    interface AbSlotSeven {
        int CODE = 57;
        String KEY_A = TextCodec.decodeLabel("bA==");
        String KEY_B = TextCodec.decodeLabel("bw==");
    }

}
