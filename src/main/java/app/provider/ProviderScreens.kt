/*
 * Renders the withdrawal provider picker. ProviderScreen collects state from a WithdrawViewModel,
 * asks it once to reload providers, and only when that state is Loaded passes the title, subtitle
 * and provider list to ProviderListScaffold. The scaffold stacks an app bar, the subtitle and a
 * lazy list with one ProviderRow per provider, each showing a ProviderIcon. Taps travel back up as
 * provider names and become view-model events, so these composables keep no state of their own
 * beyond the list scroll position.
 */
package app.provider

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import theme.AppColors
import app.theme.AppTypography
import app.ui.components2.AppBar
import app.ui.components2.BackButton
import app.ui.components2.appClickable
import app.ui.components2.spacerHeight
import app.ui.components2.spacerWidth
import app.ui.modifiers.coloredShadow
import app.ui.modifier.withBottomInset
import app.offramp.WalletEvent
import app.wallet.WalletRoute
import coil.compose.LocalImageLoader
import coil.compose.rememberImagePainter
import coil.request.ImageRequest
import com.lanbetor.R
import org.koin.androidx.compose.koinViewModel

/**
 * Loads provider.icon through Coil with the composition's image loader; the 36dp circle minus 8dp
 * padding on each side leaves the picture itself 20dp wide.
 */
@Composable
fun ProviderIcon(provider: Provider) {
    val imageLoader = LocalImageLoader.current

    Image(
        painter =
            rememberImagePainter(
                request = ImageRequest.Builder(LocalContext.current).data(provider.icon).build(),
                imageLoader = imageLoader
            ),
        contentDescription = "Provider icon",
        modifier = Modifier.size(36.dp).background(AppColors.iconBackground, CircleShape).padding(8.dp)
    )
}

@Composable
fun ProviderRow(
    provider: Provider,
    onProviderClicked: (String) -> Unit,
    onUnsupportedProviderClicked: (String) -> Unit = {},
) {
    // Modifier order matters here: shadow and background are laid down before the clip, so the
    // shadow is not cut away; the clip then rounds the tap ripple; the final padding insets the
    // content 16dp inside the clickable area.
    Row(
        modifier =
            Modifier.fillMaxWidth()
                .padding(horizontal = 24.dp, vertical = 8.dp)
                .coloredShadow()
                .background(AppColors.surface, RoundedCornerShape(12.dp))
                .drawWithContent {
                    // Content is drawn first so the half-transparent surface-coloured rectangle
                    // lies over the icon, name and arrow, washing them out instead of being hidden
                    // beneath them.
                    drawContent()
                    // Dim providers that are not supported
                    if (!provider.isSupported) {
                        drawRoundRect(
                            color = AppColors.surface.copy(alpha = 0.5f),
                            cornerRadius = CornerRadius(12.dp.toPx(), 12.dp.toPx())
                        )
                    }
                }
                .clip(RoundedCornerShape(12.dp))
                .appClickable {
                    // Unsupported rows still react to taps, but go to the second callback, which
                    // defaults to a no-op, so callers that omit it leave those rows inert.
                    if (provider.isSupported) {
                        onProviderClicked(provider.name)
                    } else {
                        onUnsupportedProviderClicked(provider.name)
                    }
                }
                .padding(16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        ProviderIcon(provider)
        spacerWidth(12.dp)

        // Weight 1 gives the name all width left after the icon, spacer and arrow, keeping the
        // arrow pinned to the right edge.
        Text(
            text = provider.name,
            modifier = Modifier.weight(1f),
            style = AppTypography.rowTitle.copy(color = AppColors.textPrimary)
        )

        Image(
            painter = painterResource(R.drawable.ic_settings_right),
            contentDescription = "Go next icon",
            modifier =
                Modifier.size(24.dp).background(AppColors.iconBackground, CircleShape).padding(4.dp)
        )
    }
}

@Composable
fun ProviderScreen(
    viewModel: WithdrawViewModel = koinViewModel(qualifier = WalletRoute.Cash.Withdraw.Providers.qualifier)
) {
    val state by viewModel.state.collectAsState()

    // Keyed on Unit, the reload runs once when the screen enters composition, not on every
    // recomposition; leaving and re-entering the screen runs it again.
    LaunchedEffect(Unit) {
        viewModel.dispatch(WalletEvent.Provider2.ProviderReload)
    }

    state.let {
        // Every state other than Loaded renders nothing, so while loading or failing this screen
        // stays empty.
        if (it is WithdrawState.Loaded) {
            ProviderListScaffold(
                title = it.title,
                subtitle = it.subtitle,
                providers = it.providers,
                onBackClick = { viewModel.dispatch(WalletEvent.Retry) },
                onProviderClicked = { provider -> viewModel.dispatch(WalletEvent.Provider2.OnProviderClicked(provider)) },
                onUnsupportedProviderClicked = { provider -> viewModel.dispatch(WalletEvent.Provider2.OnUnsupportedProviderClicked(provider)) }
            )
        }
    }
}


@Composable
fun ProviderListScaffold(
    title: String,
    subtitle: String,
    providers: List<Provider>,
    onBackClick: () -> Unit,
    onProviderClicked: (String) -> Unit,
    onUnsupportedProviderClicked: (String) -> Unit,
) {
    // Remembered so the scroll position survives recompositions when the provider list is
    // replaced.
    val listState = rememberLazyListState()
    Column {
        AppBar(backgroundColor = AppColors.surface) {
            // The Box overlays the title on the back button; because the title fills the full
            // width and centres its text, it stays centred on the bar whatever the button's width.
            Box {
                BackButton(onClick = onBackClick, icon = R.drawable.ic_back)
                Text(
                    text = title,
                    modifier = Modifier.fillMaxWidth().align(Alignment.Center),
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.subtitle1.copy(color = AppColors.textPrimary)
                )
            }
        }
        spacerHeight(24.dp)
        Text(
            text = subtitle,
            modifier = Modifier.padding(start = 24.dp),
            style = AppTypography.body.copy(color = AppColors.textSecondary)
        )

        // fillMaxSize gives the list all the height left below the app bar and subtitle, so it
        // scrolls on its own while the header stays fixed.
        LazyColumn(
            modifier = Modifier.fillMaxSize().padding(top = 8.dp).withBottomInset(),
            state = listState
        ) {
            // Rows have no explicit key, so Compose tracks them by position in the list.
            items(providers) { provider ->
                ProviderRow(
                    provider = provider,
                    onProviderClicked = onProviderClicked,
                    onUnsupportedProviderClicked = onUnsupportedProviderClicked
                )
            }
        }
    }
}
