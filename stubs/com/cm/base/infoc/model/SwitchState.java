/*
 * Stand-in for the infoc reporting SDK (com.cm.base.infoc): whether reporting is switched on.
 */
package com.cm.base.infoc.model;

public enum SwitchState {
    OPEN, CLOSED
}
