/*
 * Snapshot of device hardware, with totalMemory in GiB and all ABIs joined into one string.
 */
package app.device

data class DeviceSpecs(
  val numberOfProcessors: Int,
  val supportedArchitectures: String,
  val dpi: Int,
  val totalMemory: Float,
)
