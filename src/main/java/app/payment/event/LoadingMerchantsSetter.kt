/*
 * Returns a DorbeFen copy with the merchant-loading flag set to value.
 */
package app.payment.event

val loadingMerchantsSetter = { dorbeFen: DorbeFen, value: Boolean ->
  dorbeFen.copy(isLoadingMerchants = value)
}
