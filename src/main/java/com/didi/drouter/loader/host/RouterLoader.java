package com.didi.drouter.loader.host;

import java.util.Map;

import app.nav.core.RouteRegistry;
import app.nav.core.RouteSpec;

/**
 * The router table of the host: every {@code @Router} page by its path. Type 2 is a fragment, made
 * by reflection (no factory). Each page is named by its class name, the way the data-binding mapper
 * adds a feature mapper: a page whose class is not built yet is left out of the table until it is.
 */
public class RouterLoader extends RouteRegistry {

    @Override
    public void load(Map map) {
        put(map, "/common/cp/copywriting_1", "app.ui.copywriting.CopywritingFragment");
        put(map, "/know_tip_blessing_copy/tab/blessing_copy/home", "app.ui.copywriting.BlessingCopyFragment");
        put(map, "/base/web/ui", "app.web.ui.WebFragment");
        put(map, "/big_font_zoom_screen/home/path", "app.bigfont.home.PermissionFragment");
        put(map, "/big_font_content_01/home/path", "app.bigfont.home.BigFontHomeFragment");
        put(map, "/big_font_zoom_per/home/path", "app.bigfont.home.HomeFragment");
        // the big-font home loads the magnifier (camera granted) and the permission page by hidden routes
        put(map, lib.text.TextDecoder.decode(new byte[]{}, 91), "app.bigfont.home.PermissionFragment");
        put(map, lib.text.TextDecoder.decode(new byte[]{}, 240), "app.bigfont.home.HomeFragment");
        put(map, "/bat_save/fragment/home", "app.brilalio.home.ui.HomeFragment");
        put(map, "/bat_save/fragment/setting", "app.brilalio.home.ui.SettingFragment");
        put(map, "/mine/tab", "app.databinding.MineTabFragment");
        put(map, "/bigFont_alarm_clock/tab/home", "alarm.add.ui.HomeFragment");
        put(map, "/bigFont_alarm_clock/add/alarm", "alarm.add.ui.AddAlarmFragment");
    }

    @SuppressWarnings("unchecked")
    private static void put(Map map, String path, String fragment) {
        Class<?> target;
        try {
            target = Class.forName(fragment);
        } catch (ClassNotFoundException e) {
            return;
        }
        map.put(path, new RouteSpec(2).configure("", "", path, target, null, null, null, 0, 0, false));
    }
}
