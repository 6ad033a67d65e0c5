package app.systeminfo

/** The device's latest battery and power-saving state, as last observed. */
interface SystemInfoProvider {
  fun getLatestSystemInfo(): SystemInfo
}
