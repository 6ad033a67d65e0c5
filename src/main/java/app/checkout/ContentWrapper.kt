/*
 * Holds a label and click handler and renders WalletAddressRow with them whenever invoked.
 */
package app.checkout

import androidx.compose.runtime.Composable

class ContentWrapper(
    private val label: String,
    private val onClick: () -> Unit,
) {
    @Composable
    operator fun invoke() {
        WalletAddressRow(label, onClick)
    }
}
