package app.grant.ui

import androidx.compose.runtime.Composable

/**
 * A null count is forwarded unchanged to StatusRow, along with the label and amount.
 */
internal class ValueLabelLambda(
    val count: Int?,
    val label: String,
    val amount: Long,
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        StatusRow(count = count, label = label, amount = amount)
    }
}
