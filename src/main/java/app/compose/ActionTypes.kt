package app.compose

import app.time.parseEpochSeconds

/** Conversions of backend values carried into actions. */
object ActionTypes {
    /** A backend timestamp (a number of seconds or an ISO-8601 date-time) in epoch seconds. */
    fun toEpochSeconds(timestamp: String): Long = timestamp.parseEpochSeconds()
}
