package app.error

import app.diff.ObjectDiffer
import app.logging2.Logger2

/** Holds the logger, the state differ and the diff switch of the logging middleware. */
class LoggingMiddleware<State>(
  val logger: Logger2,
  val objectDiffer: ObjectDiffer,
  val diffEnabled: Boolean
)
