/*
 * An empty final class that declares no fields or methods.
 */
package app.core.placeholder;

public final class EmptyHolder {
}
