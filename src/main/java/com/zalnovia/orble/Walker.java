/*
 * Moves an actor around its orbit and lets it grow or shrink toward another orbit, setting
 * GameConfig.collided when an actor in the adjacent orbit is in the way. Other actors are read
 * from GameScreen.enemies, which is indexed in blocks of GameConfig.level entries per orbit. Each
 * frame the game calls update, or updateAndCheckLink for movement with a neighbor check, and
 * seekOrbit when the orbit changes.
 */
package com.zalnovia.orble;

import game.Actor;
import game.GameConfig;

public class Walker extends Actor {

    int neighborOrbit;


    protected Walker() {
        // Defaults to orbit 2, speed 10 and a start angle of 120.
        super(2, 10, 120);
    }

    protected Walker(int orbit, int speed, float startDegrees) {
        super(orbit, speed, startDegrees);
        // The angle is then replaced by a random whole number from 0 to 359.
        setAngle(GameConfig.random.nextInt(360));
    }


    public void advance(float deltaTime) {
        /*  The sign decides whether the spiral turns CW or CCW */
        setAngle(getAngle() + getSpeed() * 0.05f * getSign() * deltaTime);
        updatePosition(deltaTime);
    }

    public void update(float deltaTime) {
        advance(deltaTime);
    }

    public boolean hasNearbyNeighbor() {
        /*  Checks the Orbles of the neighboring orbit for one that is close in angle
        *   and intersects this one.
        * */
        int start = (neighborOrbit - 1) * GameConfig.level;
        if (GameConfig.level != 0) {
            for (int k = start; k < GameConfig.level + start; k++) {
                // Both the angular closeness test and the shape test a against the other's shape
                // must pass.
                if (Math.abs(Math.IEEEremainder(GameScreen.enemies.get(k).getAngle() - getAngle(), 2 * Math.PI)) < 10
                        && getShape().a(GameScreen.enemies.get(k).getShape())) {
                    return true;
                }
            }
        }
        return false;
    }

    /*
     * Lets the orble grow or shrink step by step towards the target orbit and marks a collision
     * when a neighboring orble blocks the path.
     */
    public void seekOrbit(int targetOrbit, float deltaTime) {
        // Targets outside 1 to 4 are ignored and the orbit stays unchanged.
        if(targetOrbit < 1 || targetOrbit > 4)
            return;
        boolean orbitShifted, obstacleFound;
        /*  To find the position of next neighboring Orble */
        neighborOrbit = (targetOrbit > getOrbit()) ? getOrbit()+1 : getOrbit()-1;

        if(targetOrbit > getOrbit()) {
            //Shift to higher orbit and check for neighbor.
            orbitShifted = false; obstacleFound = false;
            // The whole change happens within one call, one scale unit per step: scale 40 and a
            // threshold of 43 take three steps if nothing blocks.
            while(!(orbitShifted || obstacleFound)) {
                if(getScale() < GameConfig.thresholds[targetOrbit]) {
                    /*  Check for neighbors */
                    if(!hasNearbyNeighbor()) {
                        setScale(getScale()+1);
                        updatePosition(deltaTime);
                        updateShape();
                    }
                    else {
                        obstacleFound = true;
                    }
                }
                else {
                    orbitShifted = true;
                }
            }
        }else {
            //Shift to lower orbit and check for neighbor
            orbitShifted = false; obstacleFound = false;
            while(!(orbitShifted || obstacleFound)) {
                // A target equal to the current orbit comes here and shrinks only if the scale is
                // above that orbit's threshold.
                if(getScale() > GameConfig.thresholds[targetOrbit]) {
                    /*  Check for neighbors */
                    if(!hasNearbyNeighbor()) {
                        setScale(getScale()-1);
                        updatePosition(deltaTime);
                        updateShape();
                    }
                    else {
                        obstacleFound = true;
                    }
                }
                else {
                    orbitShifted = true;
                }
            }
        }
        if(obstacleFound) {
            GameConfig.collided = true;
        }
        // The orbit number is set to the target even when an obstacle stopped the scaling short of
        // the threshold.
        setOrbit(targetOrbit);
    }

    /**
     * Multiplies the angle step in updateAndCheckLink; subclasses can override it.
     */
    protected float getSpeedFactor() {
        return 1;
    }

    //Update position and shape of orble and check for neighbor
    public void updateAndCheckLink(float deltaTime) {
        // Checks against its own orbit's block, using orbit 1 when the orbit is 0.
        neighborOrbit = (getOrbit() != 0) ? (getOrbit()) : (1);
        setAngle(getAngle() + getSpeed() * 0.05f * getSign() * deltaTime * getSpeedFactor());
        updatePosition(deltaTime);
        refreshShape();
        if(hasNearbyNeighbor())
            GameConfig.collided = true;
    }

}
