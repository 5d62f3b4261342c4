/*
 * Holds a single int constant whose name repeats its value, 4.
 */
package com.obraren.analysis.behavior;

public interface BehaviorFlags {

    int behaviorId4 = 4;
}
