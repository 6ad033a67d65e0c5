/*
 * Produces the card state that starts loading card data, flag true.
 */
package app.verification6

import app.worldid.card.CardState

internal object DefaultEnabledFactory : () -> CardState {
    override fun invoke(): CardState {
        return CardState.LoadCardData(true)
    }
}
