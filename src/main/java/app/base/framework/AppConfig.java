/*
 * Two boolean state queries that implementers answer: whether the object is foreground and whether
 * it is created.
 */
package app.base.framework;

public interface AppConfig {

    boolean isForeground();
    boolean isCreated();
}
