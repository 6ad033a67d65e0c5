package app.phone.flow

import app.country.Country
import app.state7.ClaimMode as StateMerger

// Removes the country's dial code from the front of the locally entered number, if present.
class PrefixStripper(private val country: Country) : StateMerger<String> {
    /**
     * Example: dial code "+1" turns "+15551234" into "5551234"; other input comes back unchanged.
     */
    override fun resolve(state: String, localState: String): String =
            localState.takeIf { it.startsWith(country.dialCode) }?.drop(country.dialCode.length) ?: localState
}
