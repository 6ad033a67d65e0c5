/*
 * Reads whether merchants are loading; INITIAL starts this at false.
 */
package app.payment.event

val loadingMerchantsGetter = { dorbeFen: DorbeFen -> dorbeFen.isLoadingMerchants }
