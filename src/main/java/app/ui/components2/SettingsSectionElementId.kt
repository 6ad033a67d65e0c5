package app.ui.components2

/**
 * The face of a [Flippable] card that shows: the front or the back.
 */
enum class SettingsSectionElementId {
    FRONT,
    BACK,
}
