package app.graphics.util;

/** Arithmetic that GraphicUtils' path trimming needs. */
public final class MathUtils {
    private MathUtils() {
    }

    /** Wraps a position along a path of the given length into [0, length). */
    public static float wrapPosition(float position, float length) {
        return position - length * (float) Math.floor(position / length);
    }
}
