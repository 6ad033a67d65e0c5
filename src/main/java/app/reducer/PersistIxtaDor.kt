/*
 * Turns a stored event into an effect that fetches token details for its symbol.
 */
package app.reducer

import app.tokens.ui.TokenDetailsEvent
import effects.Effects

internal class PersistIxtaDor(
  private val owner: TokenActionReducer,
  private val event: Any?
) {
  suspend fun persist(): Any? {
    // The event must be a LoadExternalDetails, or the cast throws.
    val event = event as TokenDetailsEvent.LoadExternalDetails
    return Effects.fromCoroutine(FetchTokenDetailsCoroutine(owner, event.tokenSymbol.value))
  }
}
