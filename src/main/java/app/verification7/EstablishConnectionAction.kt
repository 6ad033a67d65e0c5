/*
 * Asks the owner reducer to establish a wallet connection for the stored session id, logging the
 * attempt first. A Right result needs no follow-up and yields NoEffect. A Left result dispatches
 * UrlNotSupportedErrorAction built on the same owner, so every connection failure is reported as
 * an unsupported URL.
 */
package app.verification7

import app.auth4.WalletConnectAction.Request as EstablishConnectionRequest
import app.functional.Either
import app.logging2.LogFormatter
import app.logging2.LogTag
import app.store.middleware.StoreEffect
import effects.Effects

class EstablishConnectionAction(
    val owner: WalletConnectReducer,
    private val sessionId: String
) {
    suspend fun invoke(): StoreEffect {
        owner.logger.log(LogFormatter.format(LogTag.DigitalIdTag, "Establishing wallet connection"))
        // The request pairs this session id (the verify link) with the owner's build flag.
        val result = owner.establishWalletConnection(
            EstablishConnectionRequest(
                lanbetorUrl = sessionId,
                isProductionBuild = owner.isEnabled
            )
        )
        return when (result) {
            is Either.Right -> StoreEffect.NoEffect
            is Either.Left -> Effects.dispatch(UrlNotSupportedErrorAction(owner))
        }
    }
}
