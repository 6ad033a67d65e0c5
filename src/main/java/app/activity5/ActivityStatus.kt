package app.activity5

/**
 * Where an activity's transaction stands: CONFIRMED once confirmed or mined, PENDING while it is
 * still on its way (pending, in the mempool, sent, submitted), FAILED, or UNKNOWN for any other
 * status the backend reports.
 */
enum class ActivityStatus {
    CONFIRMED,
    PENDING,
    FAILED,
    UNKNOWN,
}
