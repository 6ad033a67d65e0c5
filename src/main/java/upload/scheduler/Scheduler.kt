package upload.scheduler

/** Starts and stops a recurring background job. */
internal interface Scheduler {
  fun start()

  fun stop()
}
