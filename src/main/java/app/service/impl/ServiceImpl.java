/*
 * Registers an empty SheetMarker implementation as a DRouter service with cache 2.
 */
package app.service.impl;

import com.didi.drouter.annotation.Service;

import app.binding.nav.sheet.SheetMarker;

@Service(
    function = SheetMarker.class,
    cache = 2
)
public final class ServiceImpl implements SheetMarker {

}
