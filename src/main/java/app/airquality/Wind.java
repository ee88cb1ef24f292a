package app.airquality;

import o0OOOooo.OO00OO0.oo000oOo.oO0O00.oOOoo0;

public class Wind {

    @oOOoo0("direction")
    private float direction;

    @oOOoo0("speed")
    private float speed;

    public final float getSpeed() {
        return this.speed;
    }

    public final float getDirection() {
        return this.direction;
    }

    public final void setDirection(float value) {
        this.direction = value;
    }

    public final void setSpeed(float value) {
        this.speed = value;
    }

}
