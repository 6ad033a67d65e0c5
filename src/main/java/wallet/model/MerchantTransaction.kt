/*
 * Carries one merchant payment: two amounts kept as strings, merchant id, user phone and name,
 * commission rate and currency.
 */
package wallet.model

data class MerchantTransaction(
  val amount: String,
  val amountCrypto: String,
  val merchantId: String,
  val userPhone: String,
  val userDisplayName: String,
  val commissionRate: Double,
  val currency: String,
)
