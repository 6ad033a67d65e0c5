/*
 * Holds a span data progress writer as a lifecycle handler whose start and close do nothing.
 */
package app.writer

import batch.ProgressState
import lifecycle.LifecycleHandler
import telemetry.SpanData

class WriterHolder(val writer: ProgressState<SpanData>) : LifecycleHandler {
  override fun start() {}

  override fun close() {}
}
