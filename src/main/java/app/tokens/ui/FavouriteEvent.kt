/*
 * Favourite-related wallet tab actions, each keyed by token symbol; being sealed, a when over
 * FavouriteEvent must cover exactly these three cases.
 */
package app.tokens.ui

import app.wallet.tokens.WalletTokens.TokenSymbol

internal sealed interface FavouriteEvent : WalletTabAction {
    data class ToggleFavourite(
        val tokenSymbol: TokenSymbol,
        val favourite: Boolean
    ) : FavouriteEvent

    data class UpdateFavouriteToken(
        val tokenSymbol: TokenSymbol,
        val favourite: Boolean
    ) : FavouriteEvent

    data class FavouriteConfirmationOpened(
        val tokenSymbol: TokenSymbol
    ) : FavouriteEvent
}
