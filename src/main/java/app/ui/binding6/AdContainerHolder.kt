package app.ui.binding6

/** The record list's binding under the name the record screens use. */
typealias AdContainerHolder = DetailBindingBase
