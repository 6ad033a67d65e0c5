package app.time

import epoch.parseEpoch

/** This backend timestamp (a number of seconds or an ISO-8601 date-time) in epoch seconds. */
fun String.parseTimestamp(): Long = parseEpoch()
