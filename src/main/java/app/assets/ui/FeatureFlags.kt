package app.assets.ui

/** Makes the dialog that the debug toggle's title opens (ToggleViewModel.showSubscribeDialog): the debug info. */
object FeatureFlags {
    val factory = DialogFactory()

    class DialogFactory {
        fun create(): DebugInfoFragment = DebugInfoFragment()
    }
}
