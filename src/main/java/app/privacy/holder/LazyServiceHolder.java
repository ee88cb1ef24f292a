package app.privacy.holder;

import com.didi.drouter.annotation.Service;

import app.binding.nav.route.RouteMarker;

@Service(
    function = RouteMarker.class,
    cache = 2
)
public final class LazyServiceHolder implements RouteMarker {

}
