/*
 * Empty final class registered as a router service under ServiceFunction, carrying only the
 * ModuleMarker type.
 */
package app.binding.service;

import com.didi.drouter.annotation.Service;

import app.binding.marker.ModuleMarker;
import router.api.service.ServiceFunction;

@Service(
    cache = 2,
    function = ServiceFunction.class
)
public final class FallbackTabService implements ModuleMarker {
}
