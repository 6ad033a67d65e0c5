/*
 * Composable content that renders SwitchRow with the stored label, onToggle and enabled state,
 * passing the stored flags with the lowest bit set.
 */
package app.feedback

import androidx.compose.runtime.Composer

class SwitchRowLambda(
    val changeFlags: Int,
    val label: String,
    val onToggle: (Boolean) -> Unit,
    val enabled: Boolean,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changeFlags: Int) {
        SwitchRow(this.changeFlags or 1, composer, label, onToggle, enabled)
    }
}
