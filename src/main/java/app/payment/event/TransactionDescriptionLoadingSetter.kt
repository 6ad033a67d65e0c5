/*
 * Returns a DorbeFen copy with the transaction-description loading flag replaced.
 */
package app.payment.event

val loadingTransactionDescriptionSetter = { dorbeFen: DorbeFen, value: Boolean ->
  dorbeFen.copy(isLoadingTransactionDescription = value)
}
