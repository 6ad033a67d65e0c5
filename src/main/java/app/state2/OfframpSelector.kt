/*
 * Reads one field of a state object as a one-argument function, with caseIndex choosing the type
 * and field. Any index above 1 reads a VerificationWorldIdState's viewState, and a mistyped p1
 * throws at the cast.
 */
package app.state2

import app.offramp.Offramp
import verification.VerificationWorldIdState

// Standard selectors (focused state accessors)
class OfframpSelector(private val caseIndex: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? = when (caseIndex) {
        0 -> (p1 as AppState).verificationWorldIdState
        1 -> (p1 as Offramp).url
        else -> (p1 as VerificationWorldIdState).viewState
    }

    companion object {
        val appStateMetaSelector = OfframpSelector(0)
        // Offramp context
        val offrampStateSelector = OfframpSelector(1)
        val verificationIdSelector = OfframpSelector(2)
    }
}
