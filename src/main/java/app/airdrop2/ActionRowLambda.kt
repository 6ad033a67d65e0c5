/*
 * Captures the same six row values and, when invoked as a composable, forwards all of them in
 * declared order to LessonProgress.
 */
package app.airdrop2

import airdrop.ui.LevelItem
import androidx.compose.runtime.Composable

class ActionRowLambda(
    val modifier: LevelItem,
    val title: String,
    val subtitle: String,
    val label: String,
    val onClick: () -> Unit,
    val enabled: Boolean,
) {
    @Composable
    operator fun invoke() {
        LessonProgress(modifier, title, subtitle, label, onClick, enabled)
    }
}
