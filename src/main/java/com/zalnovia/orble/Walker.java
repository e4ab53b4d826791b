package com.zalnovia.orble;

import game.Actor;
import game.GameConfig;

public class Walker extends Actor {

    int neighborIndex;


    protected Walker() {
        super(2, 10, 120);
    }

    protected Walker(int shape, int turns, float scale) {
        super(shape, turns, scale);
        setAngle(GameConfig.random.nextInt(360));
    }


    public void advance(float deltaTime) {
        /*  The sign decides whether the spiral turns CW or CCW */
        setAngle(getAngle() + getSpeed() * 0.05f * getSign() * deltaTime);
        updatePosition(deltaTime);
    }

    public boolean hasNearbyNeighbor() {
        /*  Checks the Orbles of the neighboring level for one that is close in angle
        *   and intersects this one.
        * */
        int start = (neighborIndex - 1) * GameConfig.level;
        if (GameConfig.level != 0) {
            for (int k = start; k < GameConfig.level + start; k++) {
                if (Math.abs(Math.IEEEremainder(GameScreen.enemies.get(k).getAngle() - getAngle(), 2 * Math.PI)) < 10
                        && getShape().a(GameScreen.enemies.get(k).getShape())) {
                    return true;
                }
            }
        }
        return false;
    }

    /*
     * Lets the orble grow or shrink step by step towards the target level and pauses the game
     * when a neighboring orble blocks the path.
     */
    public void seekLevel(int targetLevel, float deltaTime) {
        if(targetLevel < 1 || targetLevel > 4)
            return;
        boolean levelShifted, obstacleFound;
        /*  To find the position of next neighboring Orble */
        neighborIndex = (targetLevel > getDirection()) ? getDirection()+1 : getDirection()-1;

        if(targetLevel > getDirection()) {
            //Shift to higher level and check for neighbor.
            levelShifted = false; obstacleFound = false;
            while(!(levelShifted || obstacleFound)) {
                if(getScale() < GameConfig.thresholds[targetLevel]) {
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
                    levelShifted = true;
                }
            }
        }else {
            //Shift to lower level and check for neighbor
            levelShifted = false; obstacleFound = false;
            while(!(levelShifted || obstacleFound)) {
                if(getScale() > GameConfig.thresholds[targetLevel]) {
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
                    levelShifted = true;
                }
            }
        }
        if(obstacleFound) {
            GameConfig.collided = true;
        }
        setDirection(targetLevel);
    }

    protected float getSpeedFactor() {
        return 1;
    }

    //Update position and shape of orble and check for neighbor
    public void updateAndCheckLink(float deltaTime) {
        neighborIndex = (getDirection() != 0) ? (getDirection()) : (1);
        setAngle(getAngle() + getSpeed() * 0.05f * getSign() * deltaTime * getSpeedFactor());
        updatePosition(deltaTime);
        refreshShape();
        if(hasNearbyNeighbor())
            GameConfig.collided = true;
    }

}
