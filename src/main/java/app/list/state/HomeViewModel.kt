package app.list.state

import app.viewmodel.BaseViewModel

/** The battery-saver home's view model; the screen keeps its modes in ServiceRegistry. */
class HomeViewModel : BaseViewModel()
