package app.binding.app

import android.app.Application

/** The app's Application, as CopyClickListener asks for it. */
fun application(): Application = AppHolder.application
