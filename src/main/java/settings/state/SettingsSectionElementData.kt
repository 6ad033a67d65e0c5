/*
 * One settings section entry: a title, an icon resource with its colors, and a SectionElementId.
 */
package settings.state

import app.ui.components2.IconColors

data class SettingsSectionElementData(
    val title: String,
    val iconResource: Int,
    val iconColors: IconColors,
    val settingsSectionElementId: SectionElementId
)
