package app.nav.router.module;

/** What a route request hands its result to (RouteSpec.callback). */
public interface AdContainerHolder<T> {
}
