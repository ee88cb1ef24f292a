/*
 * Gson model for a direction and speed pair, both held as primitive floats.
 */
package app.airquality;

import com.google.gson.annotations.SerializedName;

public class Wind {

    /**
     * As primitives, both stay 0 when the JSON omits them, so 0 cannot mark a missing value.
     */
    @SerializedName("direction")
    private float direction;

    @SerializedName("speed")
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
