package lifecycle

/**
 * The shake that starts the report-a-problem flow: the shake monitor (app.sensor.ShakeMonitor)
 * dispatches it, and the support reducer opens the report prompt on it.
 */
typealias Start = app.motion.ShakeEvent
