/*
 * Builds the add-to-favourites confirmation for a token found by symbol in the wallet tab's
 * tokens. Icon, colours and name come from that token's metadata, and the subtitle from the label
 * mapper's string provider.
 */
package app.screens

import app.claim.mapper.ExternalTokenLabelMapper
import app.tokens.ui.WalletTabState
import app.wallet.tokens.WalletTokens.TokenSymbol
import com.lanbetor.R
import ui.viewstate.FavouritesConfirmationViewState

/**
 * Maps [WalletTabState] against token symbol to [FavouritesConfirmationViewState]
 */
class TokenDetailsMapper2(
    private val p: ExternalTokenLabelMapper
) : (WalletTabState, TokenSymbol) -> FavouritesConfirmationViewState {

    override fun invoke(
        walletTabState: WalletTabState,
        tokenSymbol: TokenSymbol
    ): FavouritesConfirmationViewState {
        return with(p) {
            val symbol = tokenSymbol.value
            // Only the first token with this symbol is used; when none matches, EMPTY is returned.
            val token = walletTabState.tokens.firstOrNull { it.meta.symbol == tokenSymbol }
            if (token != null) {
                // A null primary colour becomes an empty string; the second colour is kept only
                // for WLD and is null otherwise.
                FavouritesConfirmationViewState(
                    token.meta.icon,
                    token.meta.primaryColor ?: "",
                    token.meta.primaryColor2.takeIf { TokenSymbol.isWLD(symbol) },
                    subtitle = if (TokenSymbol.isUSDC(symbol) || symbol == "DAI" || TokenSymbol.isWLD(symbol)) {
                        // USDC, DAI and WLD get this wording with the symbol; every other token
                        // gets the price wording with its name.
                        stringProvider.formatString(
                            R.string.External_Token_Added_To_Favourites_Subtitle_Performance,
                            symbol
                        )
                    } else {
                        stringProvider.formatString(
                            R.string.External_Token_Added_To_Favourites_Subtitle_Price,
                            token.meta.name
                        )
                    }
                )
            } else {
                FavouritesConfirmationViewState.EMPTY
            }
        }
    }
}
