package com.didi.drouter.loader.host;

import java.util.Map;

import alarm.add.ui.AddAlarmFragment;
import app.bigfont.home.BigFontHomeFragment;
import app.bigfont.home.HomeFragment;
import app.bigfont.home.PermissionFragment;
import app.brilalio.home.ui.SettingFragment;
import app.databinding.MineTabFragment;
import app.nav.core.RouteRegistry;
import app.nav.core.RouteSpec;
import app.ui.copywriting.BlessingCopyFragment;
import app.ui.copywriting.CopywritingFragment;
import app.web.ui.WebFragment;

/**
 * The router table of the host: every {@code @Router} page by its path. Type 2 is a fragment, made
 * by reflection (no factory).
 */
public class RouterLoader extends RouteRegistry {

    @Override
    public void load(Map map) {
        put(map, "/common/cp/copywriting_1", CopywritingFragment.class);
        put(map, "/know_tip_blessing_copy/tab/blessing_copy/home", BlessingCopyFragment.class);
        put(map, "/base/web/ui", WebFragment.class);
        put(map, "/big_font_zoom_screen/home/path", PermissionFragment.class);
        put(map, "/big_font_content_01/home/path", BigFontHomeFragment.class);
        put(map, "/big_font_zoom_per/home/path", HomeFragment.class);
        put(map, "/bat_save/fragment/home", app.brilalio.home.ui.HomeFragment.class);
        put(map, "/bat_save/fragment/setting", SettingFragment.class);
        put(map, "/mine/tab", MineTabFragment.class);
        put(map, "/bigFont_alarm_clock/tab/home", alarm.add.ui.HomeFragment.class);
        put(map, "/bigFont_alarm_clock/add/alarm", AddAlarmFragment.class);
    }

    @SuppressWarnings("unchecked")
    private static void put(Map map, String path, Class<?> fragment) {
        map.put(path, new RouteSpec(2).configure("", "", path, fragment, null, null, null, 0, 0, false));
    }
}
