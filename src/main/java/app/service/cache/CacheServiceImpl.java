/*
 * Registers an empty BindingMarkerThree implementation as a DRouter service, with its cache set to
 * 2.
 */
package app.service.cache;

import com.didi.drouter.annotation.Service;

import app.binding.markers.three.BindingMarkerThree;

@Service(
    function = BindingMarkerThree.class,
    cache = 2
)
public final class CacheServiceImpl implements BindingMarkerThree {

}
