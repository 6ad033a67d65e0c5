/*
 * Runs UploadTask once with stub uploader, network, battery and reader to see what becomes of the
 * batch and of the next delay, and runs UploadScheduler against a real one-thread executor to see
 * what start and stop leave in its queue. A retried status releases the batch back to the reader
 * and lengthens delayMs; success drops it and shortens delayMs.
 */
package upload.scheduler

import app.systeminfo.SystemInfo
import app.systeminfo.SystemInfoProvider
import app.user.model.NetworkInfo
import batch.Batch
import batch.DataReader
import network.NetworkInfoProvider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import uploadconfig.UploadFrequency
import uploader.DataUploader
import uploader.UploadStatus
import java.util.concurrent.Future
import java.util.concurrent.ScheduledThreadPoolExecutor

class UploadTaskTest {

  /**
   * A real single-thread scheduler whose queue the second test inspects; it is shut down after
   * each test so no queued run outlives it.
   */
  private val executor = ScheduledThreadPoolExecutor(1)
  private val batch = Batch("1", byteArrayOf(1))

  /** Hands out one batch and records what became of it. */
  private class OneBatchReader(private val batch: Batch) : DataReader {
    val outcome = mutableListOf<String>()
    // Every read returns the same batch, so the reader never runs out.
    override fun readNextBatch(): Batch? = batch
    override fun release(data: Batch) { outcome += "released" }
    override fun drop(data: Batch) { outcome += "dropped" }
  }

  /**
   * Each task sees Wi-Fi and a charging battery at 50, and gets the upload status the caller
   * fixes.
   */
  private fun task(reader: DataReader, status: UploadStatus) = UploadTask(
    UploadFrequency.AVERAGE,
    object : DataUploader { override fun upload(data: ByteArray) = status },
    object : NetworkInfoProvider {
      override fun getLatestNetworkInfo() = NetworkInfo(NetworkInfo.NetworkType.NETWORK_WIFI)
    },
    reader,
    object : SystemInfoProvider {
      override fun getLatestSystemInfo() = SystemInfo(SystemInfo.BatteryStatus.CHARGING, 50, false)
    },
    executor,
  )

  @After
  fun stop() {
    executor.shutdownNow()
  }

  @Test
  fun aRetriedUploadKeepsTheBatchAndWaitsLongerAFinalOneDropsItAndWaitsLess() {
    val retried = OneBatchReader(batch)
    // run() is called directly on the test thread, so the outcome and delay are final when it
    // returns.
    val retrying = task(retried, UploadStatus.NETWORK_ERROR).apply { run() }
    assertEquals(listOf("released"), retried.outcome)
    assertEquals(11_000L, retrying.delayMs) // 5 x 2000 ms, grown 10%

    val sent = OneBatchReader(batch)
    val done = task(sent, UploadStatus.SUCCESS).apply { run() }
    assertEquals(listOf("dropped"), sent.outcome)
    assertEquals(9_000L, done.delayMs) // 5 x 2000 ms, shrunk 10%
  }

  @Test
  fun stopAfterStartLeavesNoRunQueued() {
    val scheduler = UploadScheduler(
      UploadFrequency.AVERAGE,
      object : DataUploader { override fun upload(data: ByteArray) = UploadStatus.SUCCESS },
      object : NetworkInfoProvider { override fun getLatestNetworkInfo() = NetworkInfo(NetworkInfo.NetworkType.NETWORK_WIFI) },
      OneBatchReader(batch),
      object : SystemInfoProvider { override fun getLatestSystemInfo() = SystemInfo(SystemInfo.BatteryStatus.CHARGING, 50, false) },
      executor,
    )
    scheduler.start()
    assertEquals(1, executor.queue.size)
    scheduler.stop()
    // Whatever stop leaves in the executor's queue must be cancelled; ScheduledThreadPoolExecutor
    // queues its tasks as futures, hence the cast.
    assertTrue(executor.queue.all { (it as Future<*>).isCancelled })
  }
}
