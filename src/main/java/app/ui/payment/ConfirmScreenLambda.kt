/*
 * Content lambda that renders ConfirmScreen.TopBarWithBack with the stored title and back handler,
 * passing changed with its lowest bit set.
 */
package app.ui.payment

import androidx.compose.runtime.Composer
import kotlin.jvm.functions.Function2

class ConfirmScreenLambda(
    private val changed: Int,
    private val title: String,
    private val onBack: () -> Unit
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, flags: Int) {
        ConfirmScreen.TopBarWithBack(changed or 1, composer, title, onBack)
    }
}
