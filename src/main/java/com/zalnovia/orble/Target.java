/*
 * Orble built with Walker's constructor alone, adding no state or behaviour.
 */
package com.zalnovia.orble;

/** A collectible orble placed at a random angle on its orbit. */
public class Target extends Walker {

    public Target(int orbit, int speed, float startDegrees) {
        super(orbit, speed, startDegrees);
    }

}
