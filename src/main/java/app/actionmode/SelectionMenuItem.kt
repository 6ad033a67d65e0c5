package app.actionmode

/**
 * The text-selection actions the action mode can offer. [id] is the menu item id that
 * SelectionMenuController.onMenuItemClicked matches; items are ordered by it too.
 */
enum class SelectionMenuItem(val id: Int) {
    Copy(0),
    Paste(1),
    Cut(2),
    SelectAll(3);

    val order: Int get() = id
}
