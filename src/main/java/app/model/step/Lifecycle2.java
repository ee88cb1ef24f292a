/*
 * Abstract start and stop hooks; subclasses supply both bodies.
 */
package app.model.step;

public abstract class Lifecycle2 {

    public abstract void start();

    public abstract void stop();

}
