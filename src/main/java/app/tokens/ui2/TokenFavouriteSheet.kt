/*
 * Shows a bottom confirmation modal for a token that has been added to favourites.
 * TokenFavouriteSheet wraps the symbol string in a TokenSymbol, collects that symbol's view state
 * from the store and hands its fields to FavouriteAddedDialog. FavouriteAddedDialog fills a
 * BottomInfoModal with fixed title and button texts, the subtitle and the token image with a star
 * badge. The store gets two dispatches: an opened event from LaunchedEffect keyed on the symbol,
 * and a navigation action when the button is pressed.
 */
package app.tokens.ui2

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.backup.flow.NavigationAction
import app.navigation4.ModalPath
import app.store.MappedViewStore
import app.tokens.ui.FavouriteEvent
import app.tokens.ui.WalletTabAction
import app.ui.color.parseColorOrDefault
import app.ui.components2.BottomInfoModal
import app.ui.components2.TextSource.TextResource
import app.ui.components2.TextSource.TextValue
import app.ui.components2.spacerHeight
import app.ui.compose2.ColorTokens
import ui.viewstate.FavouritesConfirmationViewState
import app.wallet.tokens.WalletTokens.TokenSymbol
import coil.compose.rememberImagePainter
import com.lanbetor.R
import org.koin.androidx.compose.getViewModel
import org.koin.core.qualifier.named

/**
 * Shows the confirmation for one token and reports that it was opened. The default store is
 * resolved from Koin with the favourites confirmation modal's path as qualifier.
 */
@Composable
fun TokenFavouriteSheet(
    tokenSymbolString: String,
    viewStore: MappedViewStore<TokenSymbol, WalletTabAction, FavouritesConfirmationViewState> =
        getViewModel(qualifier = named(ModalPath.FavouritesConfirmation.INSTANCE.path)),
) {
    // A null state falls back to EMPTY, so the dialog renders before the store has produced data
    // for this symbol.
    val viewState = viewStore.stateFlow(TokenSymbol(tokenSymbolString)).collectAsState().value
        ?: FavouritesConfirmationViewState.EMPTY

    FavouriteAddedDialog(
        tokenIcon = viewState.tokenIcon,
        tokenPrimaryColor = viewState.tokenPrimaryColor,
        tokenSecondaryColor = viewState.tokenPrimaryColor2,
        subtitle = viewState.subtitle,
        onDismissClicked = { viewStore.dispatch(NavigationAction.GoToIntro) }
    )

    // The effect restarts only when its key changes. A new TokenSymbol is built on each
    // composition, so running once per symbol relies on TokenSymbol equality for the same string.
    LaunchedEffect(TokenSymbol(tokenSymbolString)) {
        viewStore.dispatch(FavouriteEvent.FavouriteConfirmationOpened(TokenSymbol(tokenSymbolString)))
    }
}

/**
 * Builds the favourite-added modal. A 100dp token image loaded from the tokenIcon string carries a
 * 36dp star badge at its bottom-end corner, and 32dp of space sits under the icon block. The badge
 * background is a solid circle of the primary color when there is no second color, and otherwise a
 * horizontal gradient from primary to secondary.
 */
@Composable
fun FavouriteAddedDialog(
    tokenIcon: String,
    tokenPrimaryColor: String,
    tokenSecondaryColor: String?,
    subtitle: String,
    onDismissClicked: () -> Unit,
) {
    BottomInfoModal(
        title = TextResource(R.string.External_Token_Added_To_Favourites_Title),
        description = TextValue(subtitle),
        primaryButtonText = TextResource(R.string.External_Token_Added_To_Favourites_Dismiss_Button_Title),
        onPrimaryButtonClicked = onDismissClicked,
        icon = {
            Box {
                Image(
                    painter = rememberImagePainter(tokenIcon),
                    contentDescription = "Token icon",
                    modifier = Modifier.size(100.dp),
                )

                // Padding comes after the background, so the 8dp inset shrinks the star inside the
                // 36dp circle while the circle keeps its full size.
                Icon(
                    painter = painterResource(id = R.drawable.ic_star_solid),
                    contentDescription = "Favourite icon",
                    modifier = Modifier
                        .size(36.dp)
                        .then(
                            // Single token color as a solid circle, otherwise a gradient of both colors
                            if (tokenSecondaryColor == null) {
                                // The solid case passes ColorTokens.gradientEnd with the primary
                                // color string, the same token the gradient's end stop uses.
                                Modifier.background(
                                    parseColorOrDefault(ColorTokens.gradientEnd, tokenPrimaryColor),
                                    CircleShape
                                )
                            } else {
                                Modifier.background(
                                    Brush.horizontalGradient(
                                        listOf(
                                            parseColorOrDefault(ColorTokens.gradientStart, tokenPrimaryColor),
                                            parseColorOrDefault(ColorTokens.gradientEnd, tokenSecondaryColor)
                                        )
                                    ),
                                    CircleShape
                                )
                            }
                        )
                        .padding(8.dp)
                        .align(Alignment.BottomEnd),
                    tint = ColorTokens.iconOnAccent,
                )
            }

            spacerHeight(32.dp)
        }
    )
}
