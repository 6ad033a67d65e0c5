package app.ui.payment

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

/**
 * The withdraw confirmation screen's composables in the form their restart lambdas
 * (ConfirmScreenLambda) call them: with the composer and the change flags handed in, outside a
 * composable context.
 */
object ConfirmScreen {
    fun TopBarWithBack(changed: Int, composer: Composer, title: String, onBack: () -> Unit) {
        val content: @Composable () -> Unit = { app.ui.payment.TopBarWithBack(title, onBack) }
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit)(composer, changed)
    }

    fun CheckboxItem(
        changed: Int,
        composer: Composer,
        label: String,
        text: String,
        onClick: () -> Unit,
        onLongClick: () -> Unit,
        checked: Boolean,
        inProgress: Boolean,
    ) {
        val content: @Composable () -> Unit = {
            app.ui.payment.CheckboxItem(checked, label, text, inProgress, onClick, onLongClick)
        }
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit)(composer, changed)
    }
}
