/*
 * Content of one tutorial page: an icon id with its colors, two texts and optional extra content.
 */
package deposit4

import app.ui.components2.IconColors

data class CryptoTutorialPage(
    val icon: Int,
    val iconColors: IconColors,
    val title: String,
    val subtitle: String,
    val additionalInfo: AdditionalInfo,
)
