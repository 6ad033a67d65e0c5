/*
 * Composable content lambda that renders ConfirmScreen.CheckboxItem from a stored title, subtitle,
 * two click handlers, and the checked and enabled flags.
 */
package app.ui.payment

import androidx.compose.runtime.Composer
import kotlin.jvm.functions.Function2

class ConfirmContentLambda(
    private val changed: Int,
    private val title: String,
    private val subtitle: String,
    private val onClick: () -> Unit,
    private val onSecondaryClick: () -> Unit,
    private val checked: Boolean,
    private val enabled: Boolean
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, flags: Int) {
        // The incoming flags are ignored, and the stored changed value goes in with its lowest bit
        // set; for example, 6 becomes 7.
        ConfirmScreen.CheckboxItem(
            changed or 1, composer, title, subtitle, onClick, onSecondaryClick, checked, enabled
        )
    }
}
