/*
 * Composable content for StatusRow: the nullable count is the icon, and the Long becomes a Color.
 */
package app.grant.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

internal class ValueLabelLambda(
    val count: Int?,
    val label: String,
    val amount: Long,
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        StatusRow(icon = count, text = label, color = Color(amount))
    }
}
