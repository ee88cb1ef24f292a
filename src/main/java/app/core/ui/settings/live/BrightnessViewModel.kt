package app.core.ui.settings.live

import app.binding.viewmodel.BaseViewModel

/** The view model of the brightness and font-scale screens: the base screen state (close, message). */
class BrightnessViewModel : BaseViewModel()
