/*
 * Empty final class registered as a router service under ServiceFunction, carrying the
 * ServiceMarker and ThemeMarker types.
 */
package app.binding.service;

import com.didi.drouter.annotation.Service;

import app.binding.ui.theme.ThemeMarker;
import app.binding.marker.ServiceMarker;
import router.api.service.ServiceFunction;

@Service(
    cache = 2,
    function = ServiceFunction.class
)
public final class DefaultTabService implements ServiceMarker, ThemeMarker {
}
