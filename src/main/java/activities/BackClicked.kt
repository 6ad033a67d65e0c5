package activities

/**
 * The back button of the activity details screen was pressed.
 */
internal data object BackClicked
