package app.state

import app.orb.verification.OrbVerificationState
import app.state2.AppState
import arrow.optics.Lens

/**
 * The consent slice of AppState: the Orb verification state, which holds the privacy requirements
 * (legal age, data consent, iris data transfer) and the data consent contract the consent cards
 * show. Read and written back through copy.
 */
val AppState.Companion.consent: Lens<AppState, OrbVerificationState>
    get() = Lens(get = { it.orbVerificationState }, set = { state, value -> state.copy(orbVerificationState = value) })
