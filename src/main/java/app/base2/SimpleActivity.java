package app.base2;

/**
 * Final ScopedViewModel subclass that declares no members of its own.
 */
public final class SimpleActivity extends ScopedViewModel {
}
