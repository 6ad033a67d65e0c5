package app.shake

/** The shake detector the landing ObservingReducer starts (app.motion's). */
typealias ShakeListener = app.motion.ShakeListener
