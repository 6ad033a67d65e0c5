/*
 * Composable content that calls showStartNewButton with the stored label and onAction, passing the
 * stored flags with the lowest bit set.
 */
package app.feedback

import androidx.compose.runtime.Composer

class LabelActionLambda(
    val changeFlags: Int,
    val label: String,
    val onAction: () -> Unit,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changeFlags: Int) {
        showStartNewButton(this.changeFlags or 1, composer, label, onAction)
    }
}
