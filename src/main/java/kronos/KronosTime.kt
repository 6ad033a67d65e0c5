/*
 * Holds a POSIX time in milliseconds plus milliseconds since the last NTP sync, which may be null.
 */
package kronos

data class KronosTime(
  val posixTimeMs: Long,
  val timeSinceLastNtpSyncMs: Long?,
)
