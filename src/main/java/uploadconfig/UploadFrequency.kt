package uploadconfig

/** How often batches are uploaded: [baseDelayMs] is the shortest wait between two uploads. */
enum class UploadFrequency(val baseDelayMs: Long) {
  FREQUENT(500L),
  AVERAGE(2000L),
  RARE(5000L)
}
