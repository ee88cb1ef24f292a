/*
 * Registers an empty BindingMarkerTwo implementation as a DRouter service with cache 2.
 */
package app.service.ad;

import com.didi.drouter.annotation.Service;

import app.binding.markers.two.BindingMarkerTwo;

@Service(
    function = BindingMarkerTwo.class,
    cache = 2
)
public final class AdServiceImpl implements BindingMarkerTwo {

}
