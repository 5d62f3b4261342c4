/*
 * Receives the remaining seconds each time a countdown ticks.
 */
package com.obraren.business.module.innerplaque;

public interface TickListener {

    void onTick(long seconds);

}
