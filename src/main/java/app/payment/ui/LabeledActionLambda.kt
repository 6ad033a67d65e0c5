/*
 * Captures a label and a click action, and renders them through PaymentHeader when invoked.
 */
package app.payment.ui

import androidx.compose.runtime.Composable

class LabeledActionLambda(private val label: String, private val onClick: () -> Unit) {
    @Composable
    operator fun invoke() {
        PaymentHeader(label, onClick)
    }
}
