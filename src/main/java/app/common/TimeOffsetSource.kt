package app.common

/** How far the app's clock runs ahead of the device clock (negative when behind). */
interface TimeOffsetSource {
    val offsetMillis: Long

    val offsetNanos: Long
}
