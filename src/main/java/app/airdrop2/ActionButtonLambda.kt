/*
 * Holds six row arguments and, when invoked inside a composition, passes them unchanged and in the
 * same order to LessonRow.
 */
package app.airdrop2

import airdrop.ui.LevelItem
import androidx.compose.runtime.Composable

class ActionButtonLambda(
    val modifier: LevelItem,
    val title: String,
    val subtitle: String,
    val label: String,
    val onClick: () -> Unit,
    val enabled: Boolean,
) {
    @Composable
    operator fun invoke() {
        LessonRow(modifier, title, subtitle, label, onClick, enabled)
    }
}
