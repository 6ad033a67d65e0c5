package app.verification6

/**
 * An effect the orb verification reducers hand to the store: an action to dispatch, such as a
 * navigation, an analytics screen or a notifications prompt.
 */
typealias OrbVerificationEffect = Any

/** An event the orb verification reducers take: a screen or privacy event of the flow. */
typealias OrbVerificationEvent = Any
