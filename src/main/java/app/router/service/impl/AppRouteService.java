package app.router.service.impl;

import app.binding.nav.tab.TabMarker;

import com.didi.drouter.annotation.Service;

/**
 * 实现模块路由接口
 */
@Service(
        function = {TabMarker.class},
        cache = 2
)
public final class AppRouteService implements TabMarker {

}
