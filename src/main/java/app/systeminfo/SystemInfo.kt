/*
 * Battery and power-save snapshot; a default instance reports UNKNOWN status, level -1 and power
 * saving off.
 */
package app.systeminfo

data class SystemInfo(
  val batteryStatus: BatteryStatus = BatteryStatus.UNKNOWN,
  val batteryLevel: Int = -1,
  val powerSaveMode: Boolean = false
) {
  enum class BatteryStatus {
    UNKNOWN,
    CHARGING,
    DISCHARGING,
    NOT_CHARGING,
    FULL
  }
}
