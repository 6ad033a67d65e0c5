/*
 * Composable that draws a BackTopBar whose back action runs onClick.
 */
package transactions.picker

import androidx.compose.runtime.Composable

class TransactionTypeCardContent(private val onClick: () -> Unit) {
    @Composable
    operator fun invoke() = BackTopBar(onBack = onClick)
}
