/*
 * Reads the processor-loading flag, which INITIAL starts at true, unlike the merchant-loading
 * flag.
 */
package app.payment.event

val loadingProcessorGetter = { dorbeFen: DorbeFen -> dorbeFen.isLoadingProcessor }
