/*
 * Says whether an icon is hidden or shown above, before or after content, with its ContentState.
 */
package app.ui.components2

sealed class IconPlacement {
    object Hidden : IconPlacement()
    data class Top(val iconType: ContentState) : IconPlacement()
    data class Leading(val iconType: ContentState) : IconPlacement()
    data class Trailing(val iconType: ContentState) : IconPlacement()
}
