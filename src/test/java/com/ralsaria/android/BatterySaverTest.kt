package com.ralsaria.android

import app.theme.options.ModuleItemZero
import app.theme.options.ThemeSettings
import com.tencent.mmkv.MMKV
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Job 25, battery-saver modes: the custom mode's settings are kept in MMKV. */
@RunWith(RobolectricTestRunner::class)
class BatterySaverTest {

    @Test
    fun customModeStartsFromItsDefaultAndKeepsWhatIsSaved() {
        MMKV.initialize(RuntimeEnvironment.getApplication())
        assertEquals(ThemeSettings(40, 300, false, true, false, true), ModuleItemZero().getTabStyle())

        ModuleItemZero().saveTabStyle(ThemeSettings(70, 120, true, false, true, false))
        // a new mode object (as after a restart) loads the stored settings
        assertEquals(ThemeSettings(70, 120, true, false, true, false), ModuleItemZero().getTabStyle())
    }
}
