package com.obraren.business.module.person;

/**
 * How a setting row shows: a blank gap, a text on the right, an arrow or a switch.
 */
public enum ItemStyle {
    PLACEHOLDER,
    ONLY_TEXT,
    ARROW,
    SWITCH
}
