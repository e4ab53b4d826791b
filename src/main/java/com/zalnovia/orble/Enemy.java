/*
 * Enemy orble built from an orbit, a speed and a start angle in degrees: the constructor stores
 * that angle in radians, initialize flips the sign once and places the orble, and every later flip
 * flips it again.
 */
package com.zalnovia.orble;

/** An enemy orble: keeps its start angle and runs against the player's sense on its orbit. */
public class Enemy extends Walker {

    public Enemy(int orbit, int speed, float startDegrees) {
        super(orbit, speed, startDegrees);
        // Walker's constructor picks a random angle; an enemy keeps the one it was given.
        setAngle((float) Math.toRadians(startDegrees));
    }

    /*  Called once the enemy list is filled: runs against the listed sign, placed on its orbit */
    public void initialize() {
        flipSign();
        updatePosition(0);
    }

    /*  Called after Signs.flipSigns(), so it still runs against the player's sense */
    public void flip() {
        flipSign();
    }

}
