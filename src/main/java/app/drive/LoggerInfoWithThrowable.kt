package app.drive

import android.util.Log
import app.logging2.Logger2

/**
 * The short info call with a throwable first, as LoggerErrorReference uses it: the message and
 * specs at INFO, like Logger2.info (logDebug), with the throwable kept.
 */
fun Logger2.i(throwable: Throwable?, message: String?, vararg specs: Any?) =
    logWithLevel(Log.INFO, throwable, message, *specs)
