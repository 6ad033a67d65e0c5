/*
 * Uploads stored data batches one at a time and adapts its own schedule. A run reads no batch when
 * offline, on low battery while not charging, or in power save mode; otherwise it uploads the next
 * batch and then releases it for a later retry or drops it. The delay grows by 10% after a retry
 * or a skipped run and shrinks by 10% after an upload needing no retry, kept between one and ten
 * base delays, and then the task schedules itself again.
 */
package upload.scheduler

import app.systeminfo.SystemInfo
import app.systeminfo.SystemInfoProvider
import app.user.model.NetworkInfo
import batch.Batch
import batch.DataReader
import network.NetworkInfoProvider
import uploadconfig.UploadFrequency
import uploader.DataUploader
import uploader.UploadStatus
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.ScheduledThreadPoolExecutor
import java.util.concurrent.TimeUnit

internal class UploadTask(uploadFrequency: UploadFrequency,
                          private val dataUploader: DataUploader,
                          private val networkInfoProvider: NetworkInfoProvider,
                          private val reader: DataReader,
                          private val systemInfoProvider: SystemInfoProvider,
                          private val threadPoolExecutor: ScheduledThreadPoolExecutor) : Runnable {

  /**
   * Starts at five base delays. For example, a base of 1000 ms gives a start of 5000 within a
   * range of 1000 to 10000.
   */
  var delayMs = uploadFrequency.baseDelayMs
    .times(5)
  var minDelayMs = uploadFrequency.baseDelayMs
    .times(1)
  var maxDelayMs = uploadFrequency.baseDelayMs
    .times(5)
    .times(2)
  /** The run queued last, which the scheduler's stop cancels. */
  var future: ScheduledFuture<*>? = null

  companion object {
    private val acceptedStatuses = setOf(UploadStatus.SUCCESS, UploadStatus.HTTP_REDIRECTION, UploadStatus.HTTP_CLIENT_ERROR,
        UploadStatus.UNKNOWN_ERROR, UploadStatus.INVALID_TOKEN_ERROR)
    private val chargingStates = setOf(SystemInfo.BatteryStatus.CHARGING, SystemInfo.BatteryStatus.FULL)
  }

  override fun run() {
    val event: Batch? = if (networkInfoProvider.getLatestNetworkInfo().networkType == NetworkInfo.NetworkType.NETWORK_NOT_CONNECTED) {
      null
    } else {
      val systemInfo = systemInfoProvider.getLatestSystemInfo()
      val isCharging = chargingStates.contains(systemInfo.batteryStatus)
      val batteryLevel = systemInfo.batteryLevel
      val powerSaveMode = systemInfo.powerSaveMode
      // No upload on low battery while not charging, or in power save mode
      if ((!isCharging && batteryLevel <= 10) || powerSaveMode) null else reader.readNextBatch()
    }

    if (event != null) {
      if (dataUploader.upload(event.data).shouldRetry) {
        reader.release(event)
        // For example, 5000 ms grows to 5500, and the delay never goes past maxDelayMs.
        delayMs = maxDelayMs
          .coerceAtMost(delayMs
            .times(110)
            .div(100))
      } else {
        reader.drop(event)
        // For example, 5000 ms shrinks to 4500, and the delay never drops below minDelayMs.
        delayMs = minDelayMs
          .coerceAtLeast(delayMs
            .times(90)
            .div(100))
      }
    } else {
      delayMs = maxDelayMs
        .coerceAtMost(delayMs
          .times(110)
          .div(100))
    }
    threadPoolExecutor.remove(this)
    future = threadPoolExecutor.schedule(this, delayMs, TimeUnit.MILLISECONDS)
  }
}
