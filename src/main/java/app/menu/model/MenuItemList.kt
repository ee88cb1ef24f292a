package app.menu.model

/** The permission grid's tiles, as its view model publishes them. */
class MenuItemList(val items: List<MenuItem>?)
