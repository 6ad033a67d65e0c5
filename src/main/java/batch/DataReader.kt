package batch

/**
 * Hands out stored batches one at a time. A batch read must be either released (kept, to be read
 * again later) or dropped (deleted) once its upload ends.
 */
interface DataReader {
  /** The next batch not handed out yet, or null when there is none. */
  fun readNextBatch(): Batch?

  fun release(data: Batch)

  fun drop(data: Batch)
}
