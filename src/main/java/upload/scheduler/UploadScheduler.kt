/*
 * Drives one UploadTask on a scheduled executor. start queues its first run after the task's
 * current delay, and each run then reschedules itself and stores the new future on the task. stop
 * cancels the run that was queued last, without interrupting a run already in progress.
 */
package upload.scheduler

import app.systeminfo.SystemInfoProvider
import batch.DataReader
import network.NetworkInfoProvider
import uploadconfig.UploadFrequency
import uploader.DataUploader
import java.util.concurrent.ScheduledThreadPoolExecutor
import java.util.concurrent.TimeUnit

internal class UploadScheduler(
    uploadFrequency: UploadFrequency, dataUploader: DataUploader,
    networkInfoProvider: NetworkInfoProvider,
    reader: DataReader, systemInfoProvider: SystemInfoProvider,
    private val scheduledThreadPoolExecutor: ScheduledThreadPoolExecutor) : Scheduler {
  private val uploadTask = UploadTask(uploadFrequency, dataUploader, networkInfoProvider, reader, systemInfoProvider, scheduledThreadPoolExecutor)

  override fun start() {
    uploadTask.future = scheduledThreadPoolExecutor.schedule(uploadTask, uploadTask.delayMs, TimeUnit.MILLISECONDS)
  }

  override fun stop() {
    uploadTask.future?.cancel(false)
  }
}
