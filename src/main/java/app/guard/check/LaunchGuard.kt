package app.guard.check

import app.base.framework.AppContextHolder
import app.process.WindowBarHelper

/** Guards a launch step: a load may only start while the screen is unlocked. */
class LaunchGuard private constructor() {

    /** Throws when the device is locked. */
    fun checkScreenUnlocked() {
        check(!WindowBarHelper.isDeviceLocked(AppContextHolder.application)) { "screen locked" }
    }

    companion object {
        private val shared by lazy { LaunchGuard() }

        @JvmStatic
        fun getGuard(): LaunchGuard = shared
    }
}
