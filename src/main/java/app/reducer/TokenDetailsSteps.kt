package app.reducer

import app.store.middleware.EffectScope
import app.tokens.ui.TokenDetailsEvent
import app.tokens.ui.WalletTabState
import app.wallet.tokens.WalletTokens
import kotlinx.coroutines.coroutineScope

// The two loads TokenActionReducer starts when a token's details open.

/**
 * The token's details (favourite flag, token data, pending transaction), for the token as the tab
 * holds it; a token the tab does not hold loads from its symbol alone.
 */
internal fun LoadTokenDetailsLambda(
    owner: TokenActionReducer,
    event: TokenDetailsEvent.LoadExternalDetails,
    state: WalletTabState,
): suspend EffectScope.() -> Any? = {
    val token = state.tokens.firstOrNull { it.meta.symbol == event.tokenSymbol } ?: WalletTokens.Token.DEFAULT
    coroutineScope { ExternalTokenLoader(owner, event.tokenSymbol.value, token).load(this) }
}

/** The token's stats for every chart interval (PersistIxtaDor). */
internal fun FetchTokenStatsLambda(
    owner: TokenActionReducer,
    event: TokenDetailsEvent.LoadExternalDetails,
): suspend EffectScope.() -> Any? = { PersistIxtaDor(owner, event).persist() }
