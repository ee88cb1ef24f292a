/*
 * Registers an empty HostMarker implementation through the router's @Service annotation, so it can
 * be looked up by that interface.
 */
package app.router.service;

import app.binding.ui.host.HostMarker;

import com.didi.drouter.annotation.Service;

@Service(function = HostMarker.class, cache = 2)
public final class RouterServiceImpl implements HostMarker {
}
