/*
 * Reads the transaction-description loading flag, which is false in INITIAL.
 */
package app.payment.event

val loadingTransactionDescriptionGetter = { dorbeFen: DorbeFen -> dorbeFen.isLoadingTransactionDescription }
