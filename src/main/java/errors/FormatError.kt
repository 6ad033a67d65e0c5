package errors

/** This message followed by what [error] says (its class and message), for a log line. */
fun String.formatError(error: Throwable): String = this + error.toString()
