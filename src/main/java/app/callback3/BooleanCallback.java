/*
 * Callback interface that hands one boolean result to its implementer.
 */
package app.callback3;

public interface BooleanCallback {
    void onResult(boolean value);
}
