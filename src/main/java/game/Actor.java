package game;

import g1.b_2;
import g1.f_2;
import g1.l_2;

public abstract class Actor {
	
	// Attributes
	private l_2 position;
	private int orbit;
	private int sign;
	private b_2 shape;
	private float speed;
	private float angle;
	private int scale;
	private float opacity;
	
	protected Actor(int orbit, float speed, float angle) {
		
		this.position = new l_2();
		this.shape = new b_2();
		this.orbit = orbit;
		this.speed = speed;
		// The orbit indexes the five-entry thresholds and Signs.signs arrays, so it must be 0 to
		// 4.
		this.scale = GameConfig.thresholds[orbit];
		this.opacity = 1;
		
		// This must run after orbit is set, because the sign is looked up by orbit.
		this.updateSign();
		this.setAngle((float)Math.toRadians(angle));
		this.shape.c(GameConfig.hitRadius);
		
		this.refreshShape();
		
	} // end constructor
	
	/* Getters */
	
	public float getAngle() {
		return this.angle;
	} // end method getAngle
	
	// NOTE: shape is got from Actor.getShape NOT Actor.shape
	public b_2 getShape() {
		// This refresh overrides the value set by updateShape, so callers always get the full
		// hitRadius at the current position.
		this.refreshShape();
		return this.shape;
	} // end method getShape
	
	public int getSign() {
		return this.sign;
	} // end method getSign
	
	public int getOrbit() {
		return this.orbit;
	} // end method getOrbit
	
	public int getScale() {
		return this.scale;
	} // end method getScale
	
	public float getOpacity() {
		return this.opacity;
	} // end method getOpacity
	
	public float getSpeed() {
		return this.speed;
	} // end method getSpeed
	
	public float getX() {
		return this.position.b;
	} // end method getX
	
	public float getY() {
		return this.position.c;
	} // end method getY
	
	/** Updates actor's position based on angle and scale around the screen centre */
	public void updatePosition(float deltaTime) {
		
		// Position is rebuilt from angle and scale on every call. Nothing builds up between
		// frames.
		this.position.a(GameConfig.screenWidth/2 + f_2.a(this.getAngle())  * this.scale, GameConfig.screenHeight/2 + f_2.g(this.getAngle()) * this.scale);
		
	} // end method updatePosition
	
	/** Sets the angle in radians, wrapped at 6.28 */
	public void setAngle(float rads) {
		// A negative angle stays negative. For example, 7.0 becomes about 0.72 and -7.0 becomes
		// about -0.72.
		this.angle = (float)(rads % 6.28);
	} // end method setAngle
	
	/** Changes actor's orbit */
	public void setOrbit(int orbit) {
		// Only 1 to 4 is accepted, so orbit 0 can only come from the constructor. Scale and
		// sign are left unchanged.
		if(orbit >= 1 && orbit <= 4) {
			this.orbit = orbit;
		} // end if
	} // end method setOrbit
	
	/** Updates the sign from the current sign list */
	public void updateSign() {
		// Signs.signs is shared and can be flipped globally, so call this again to pick up a new
		// pattern.
		this.sign = Signs.signs[this.getOrbit()];
	} // end method updateSign
	
	/** Sets the sign to the opposite of the listed one */
	public void flipSign() {
		// This is the opposite of the listed sign, not of the current one, so calling it twice
		// does not restore the original.
		this.sign = Signs.signs[this.getOrbit()] * -1;
	} // end method flipSign
	
	/** Changes actor's orbit and its scale */
	public void changeOrbit(int orbit) {
		if(orbit >= 1 && orbit <= 4) {
			this.orbit = orbit;
			// Any scale set through setScale is lost here.
			this.scale = GameConfig.thresholds[this.getOrbit()];
		} // end if
	} // end method changeOrbit
	
	public void setScale(int scale) {
		this.scale = scale;
	} // end method setScale
	
	public void setOpacity(float opacity) {
		this.opacity = opacity;
	} // end method setOpacity
	
	public void setSpeed(float speed) {
		this.speed = speed;
	} // end method setSpeed
	
	// Refreshes the shape's radius and moves it to the current position
	public void refreshShape() {
		this.shape.c(GameConfig.hitRadius);
		this.shape.b(this.getX(), this.getY());
	} // end method refreshShape
	
	public void updateShape() {
		// This uses 80% of hitRadius, so a hitRadius of 18 gives 14.4.
		this.shape.c(GameConfig.hitRadius * 0.8f);
		this.shape.b(this.getX(), this.getY());
	} // end method updateShape
	
} // end class Actor
