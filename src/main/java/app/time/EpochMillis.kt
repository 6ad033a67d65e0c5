package app.time

/** This backend timestamp (a number of seconds or an ISO-8601 date-time) in epoch milliseconds. */
fun Any.toEpochMillis(): Long = toString().parseTimestamp() * 1000
