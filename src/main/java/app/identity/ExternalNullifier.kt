package app.identity

/**
 * The external nullifier of a World ID action is a [Nullifier] value: the hash that scopes a
 * proof to one app and action.
 */
typealias ExternalNullifier = Nullifier

/** The hash of the signal a proof commits to is a [Signal] value. */
typealias HashedSignal = Signal
