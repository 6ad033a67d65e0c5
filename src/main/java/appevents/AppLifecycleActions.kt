package appevents

/** Dispatched to the root store once MainActivity has set up its content in onCreate. */
object AppCreated

/** Dispatched to the root store each time MainActivity comes to the foreground (onResume). */
object AppResumed
