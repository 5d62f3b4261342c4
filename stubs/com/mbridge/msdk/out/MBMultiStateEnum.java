/* Stand-in for the Mintegral ad SDK (com.mbridge.msdk): an on/off setting. */
package com.mbridge.msdk.out;

public enum MBMultiStateEnum {
    positive, negative
}
