/*
 * Turns withdraw-flow events into store effects. A web view message is parsed as JSON and mapped,
 * using the selected token's decimals, into a WithdrawResult, and that result picks the follow-up
 * actions. Begin launches submitWithdraw with this reducer and the current state. Any other action
 * yields no effect.
 */
package app.calnevik

import androidx.biometric.n0_2
import app.backup.flow.NavigationAction
import app.bloc.Reducer
import effects.Effects
import app.identity.query.GetLocalUser
import app.identity.query.PublicKeyIdQuery
import app.logging2.LogTag
import app.logging2.Logger2
import app.offramp.WalletEvent
import app.offramp.WithdrawState
import app.store.middleware.StoreEffect
import app.withdraw.BalanceCache
import app.withdraw.TransactionRepository
import app.withdraw.WithdrawResult
import org.json.JSONObject

class WithdrawReducer2(
    val logger: Logger2,
    val publicKeyIdQuery: PublicKeyIdQuery,
    val withdrawUrlMapper: TransactionRepository,
    val withdrawJsonMapper: BalanceCache,
    val baseUrl: String,
    val meQuery: GetLocalUser,
) : Reducer<WithdrawState> {

    override fun reduce(
        state: WithdrawState,
        action: Any,
    ): StoreEffect {
        return when (action) {
            is WalletEvent.Update.OnWebViewEvent -> {
                val withdrawMessage = action.message
                // If the token lookup, JSON parsing or mapping throws, the raw message is logged
                // verbosely and the result is no effect, so the message is dropped instead of
                // reaching the store.
                try {
                    // A missing token returns no effect straight from reduce, because the mapper
                    // needs that token's decimals.
                    val token = state.findTokenBySymbol(tokenSymbol = state.tokenSymbol)
                        ?: return StoreEffect.NoEffect
                    val json = JSONObject(withdrawMessage)
                    val withdrawResult = withdrawJsonMapper.map(json, token.decimals)
                    withdrawResult.actionToEffect()
                } catch (e: Exception) {
                    logger.logVerbose(
                        n0_2.m(LogTag.WithdrawTag, "parsing error $e\nwith message: $withdrawMessage"),
                    )
                    StoreEffect.NoEffect
                }
            }
            WalletEvent.Update.Begin -> Effects.launch {
                submitWithdraw(
                    reducer = this@WithdrawReducer2,
                    state = state,
                )
            }
            else -> StoreEffect.NoEffect
        }
    }

    /**
     * Loaded yields both Back and TransactionDataLoaded with the parsed amount and address. Close
     * and Timeline each yield one action, and None yields nothing.
     */
    private fun WithdrawResult.actionToEffect(): StoreEffect {
        return when (this) {
            WithdrawResult.None -> StoreEffect.NoEffect
            WithdrawResult.Close -> Effects.action { WalletEvent.Close }
            WithdrawResult.Timeline -> Effects.action { NavigationAction.GoToTimeline }
            is WithdrawResult.Loaded -> Effects.merge(
                Effects.action { WalletEvent.Back },
                Effects.action {
                    WalletEvent.Update.TransactionDataLoaded(
                        selectedAmount = selectedAmount,
                        transferAddress = address,
                    )
                },
            )
        }
    }
}
