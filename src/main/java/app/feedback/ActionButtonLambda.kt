/*
 * Composable content that calls showTitleBar with the stored text and onClick, passing the stored
 * flags with the lowest bit set instead of the invoke argument.
 */
package app.feedback

import androidx.compose.runtime.Composer

class ActionButtonLambda(
    val changeFlags: Int,
    val text: String,
    val onClick: () -> Unit,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changeFlags: Int) {
        showTitleBar(this.changeFlags or 1, composer, text, onClick)
    }
}
