/*
 * Composable wrapper passing its resource id, click handler and text to LessonItem, reordered so
 * that onClick comes second.
 */
package app.airdrop2

import androidx.compose.runtime.Composable

class TextLambda(
    val resId: Int,
    val text: String,
    val onClick: () -> Unit,
) {
    @Composable
    operator fun invoke() {
        LessonItem(resId, onClick, text)
    }
}
