/*
 * Holds merchant data and exposes a lazy-list item lambda that renders the merchant at a given
 * index.
 */
package app.di14

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import app.payments.Merchant

internal class MerchantItemsContent(
    val merchants: List<Merchant>,
    val transactionType: SingletonHolder,
    val merchantName: String,
    val onMerchantSelected: (Merchant) -> Unit
) {
    /**
     * The index must be within merchants' bounds, or the lookup throws.
     */
    val content: @Composable LazyItemScope.(Int) -> Unit = { index ->
        val merchant = merchants[index]
        MerchantItem(merchant, transactionType.kind, merchantName, onMerchantSelected)
    }
}
