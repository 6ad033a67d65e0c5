package formatting

import app.utils.AppHelperCalls

/** A count in compact form: below 1000 as is, else one decimal and a k/M/G suffix ("1.5k"). */
fun Long.formatCompactCount(): String =
    if (this < 1000L) toString() else AppHelperCalls.formatCompactCount(coerceAtMost(Int.MAX_VALUE.toLong()).toInt())
