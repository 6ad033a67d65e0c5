package lifecycle

/** The flow on screen starts. */
object Start
