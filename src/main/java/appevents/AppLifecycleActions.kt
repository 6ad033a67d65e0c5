package appevents

/**
 * Dispatched to the root store once MainActivity has set up its content in onCreate: the start's
 * first landing step (AuthenticationStep) reacts to it, and the steps that follow run from there;
 * the system services are observed once it passed (ObservingReducer).
 */
typealias AppCreated = app.state3.AuthenticationAction

/** Dispatched to the root store each time MainActivity comes to the foreground (onResume). */
object AppResumed
