/*
 * Immutable state for merchant selection. Default starts loading, with no merchants, empty texts
 * and amount processing off, until real data replaces it.
 */
package app.di14

import app.payments.Merchant

/**
 * View state class for merchant selection.
 */
data class MerchantSelectionViewState(
  val title: String,
  val subtitle: String,
  val merchants: List<Merchant>,
  val isLoadingMerchants: Boolean,
  val canAmountBeProcessed: Boolean,
  val transactionType: SingletonHolder,
  val currency: String
) {
  companion object {
    val Default = MerchantSelectionViewState(
      title = "",
      subtitle = "",
      merchants = emptyList(),
      isLoadingMerchants = true,
      canAmountBeProcessed = false,
      transactionType = SingletonHolder.DefaultSingleton.INSTANCE,
      currency = ""
    )
  }
}
