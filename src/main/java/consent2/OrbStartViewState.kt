/*
 * Start screen state with the initial flow, a title and subtitle, title/subtitle pairs for two
 * cards, and whether to show a close button.
 */
package consent2

import verification.OrbInitialFlow

data class OrbStartViewState(
    val initialFlow: OrbInitialFlow,
    val title: String,
    val subtitle: String,
    val firstCardTitle: String,
    val firstCardSubtitle: String,
    val secondCardTitle: String,
    val secondCardSubtitle: String,
    val showCloseButton: Boolean
)
