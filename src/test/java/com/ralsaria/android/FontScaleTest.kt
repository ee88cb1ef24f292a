package com.ralsaria.android

import app.fontscale.FontScaleManager2
import com.tencent.mmkv.MMKV
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Job 22, the big font: the app's font level is stored in MMKV and read back as its scale. */
@RunWith(RobolectricTestRunner::class)
class FontScaleTest {
    @Test
    fun aLevelWrittenIsReadBackWithItsScale() {
        MMKV.initialize(RuntimeEnvironment.getApplication())
        val manager = FontScaleManager2.instance
        assertEquals(FontScaleManager2.DEFAULT_LEVEL - 1, manager.getLevelIndex())
        manager.advanceLevel(FontScaleManager2.DEFAULT_LEVEL)
        assertEquals(FontScaleManager2.LEVEL_LARGE - 1, manager.getLevelIndex())
        assertEquals(FontScaleManager2.SCALE_LARGE, manager.scaleForLevel(manager.getLevelData().value!!))
        // a level past the known ones is stored but read as the default
        manager.advanceLevel(FontScaleManager2.LEVEL_LARGE)
        assertEquals(FontScaleManager2.DEFAULT_LEVEL - 1, manager.getLevelIndex())
    }
}
