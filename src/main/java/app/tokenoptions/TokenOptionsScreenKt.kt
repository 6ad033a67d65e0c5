/*
 * Connects the shared options grid to two view models, which Koin resolves by ModalPath
 * qualifiers. Each screen shows its view model's current option list and recomposes as that list
 * changes. A tapped TransactionType becomes an action dispatched back to the same view model, and
 * the token screen also attaches the token symbol it was given.
 */
package app.tokenoptions

import org.koin.core.qualifier.named
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import app.navigation4.ModalPath
import app.onboarding.options.PrimaryOptionsState
import app.onboarding.options.SecondaryOptionsState
import app.wallet.tokens.WalletTokens
import app.wallet5.TokenOptionSelectedAction
import app.wallet5.WalletOptionSelectedAction
import org.koin.androidx.compose.koinViewModel

@Composable
fun TokenOptionsScreen(
    tokenSymbol: String,
    viewModel: PrimaryOptionsState = koinViewModel(
        qualifier = named<ModalPath.TokenSettingsItemA>(),
    ),
) {
    AdditionalOptions(
        title = null,
        additionalOptions = viewModel.stateHolder.collectAsState().value,
        onOptionClicked = { option ->
            viewModel.dispatch(
                TokenOptionSelectedAction(option, token.Token.Symbol(tokenSymbol)),
            )
        },
    )
}

@Composable
fun TokenOptionsSheet(
    viewModel: SecondaryOptionsState = koinViewModel(
        qualifier = named<ModalPath.WalletAdditionalOptions>(),
    ),
) {
    AdditionalOptions(
        title = null,
        additionalOptions = viewModel.stateHolder.collectAsState().value,
        onOptionClicked = { option ->
            viewModel.dispatch(
                WalletOptionSelectedAction(option),
            )
        },
    )
}
