/*
 * Immutable view state holding only the merchant's contact information.
 */
package deposit.dorbefen

import app.payments.MerchantContactInfo

data class DepositDorbeFenPendingTransactionViewState(
  val merchantContactInfo: MerchantContactInfo,
)
