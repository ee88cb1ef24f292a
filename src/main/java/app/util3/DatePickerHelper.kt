package app.util3

/** The date-picker helper of the countdown screen, which stands in the tree as Analytics. */
typealias DatePickerHelper = app.main.feature.calendar.ui.home.section.widget.util.Analytics
