/*
 * Registers an empty BindingMarkerOne implementation as a DRouter service, with its cache set to
 * 2.
 */
package app.service.stats;

import com.didi.drouter.annotation.Service;

import app.binding.markers.one.BindingMarkerOne;

@Service(
    function = BindingMarkerOne.class,
    cache = 2
)
public final class StatsServiceImpl implements BindingMarkerOne {

}
