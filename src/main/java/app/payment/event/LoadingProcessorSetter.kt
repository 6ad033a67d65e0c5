/*
 * Returns a DorbeFen copy with the processor-loading flag replaced by value.
 */
package app.payment.event

val loadingProcessorSetter = { dorbeFen: DorbeFen, value: Boolean ->
  dorbeFen.copy(isLoadingProcessor = value)
}
