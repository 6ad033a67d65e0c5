/*
 * Renders a detail screen for one token from a view store's state. TokenDetails subscribes to the
 * store's state for one symbol and shows a centred loader until that state is Loaded. It then
 * hands the data to DetailsContent, along with lambdas that turn each user action into a
 * dispatched event. DetailsContent stacks a top bar, a scrolling column (price header, chart,
 * drops, calneVik section, learn-to-earn tasks), a bottom trade footer and a sliding
 * pending-transaction window. The window's visibility is local state, set by the loaded isShowing
 * flag with a five-second auto-hide and cleared by its close button; both hiding paths report the
 * transaction id through onTextChanged.
 */
package app.tokens.ui2

import androidx.annotation.DrawableRes
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.LastBaseline
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import analytics3.Screen
import app.drop.DropClaimed
import app.learntoearn.LearnToEarnTasks
import app.backup.flow.NavigationAction
import app.store.MappedViewStore
import app.priretia.renderChartSection
import app.tokens.ui.FavouriteEvent.ToggleFavourite
import app.tokens.ui.TokenDetailsEvent.LoadExternalDetails
import app.tokens.ui.TokenDetailsEvent.OnBuyClicked
import app.tokens.ui.TokenDetailsEvent.OnLetsStartClicked
import app.tokens.ui.TokenDetailsEvent.OnPendingTransactionShown
import app.tokens.ui.TokenDetailsEvent.OnSellClicked
import app.tokens.ui.TokenDetailsEvent.OnSendClicked
import app.tokens.ui.TokenDetailsEvent.TokenDetailsDismissed
import app.tokens.ui.TokenDetailsEvent.TokenDetailsRetry
import app.tokens.ui.WalletTabAction as TokenPageAction
import app.tokens.ui.WalletTabState
import app.core.platform.PlatformColors.parseColorOrDefault as colorFromHex
import app.ui.components2.AppButton
import app.ui.components2.ButtonStyle
import app.ui.components2.CircularLoader
import app.ui.components2.HorizontalSpacer
import app.ui.components2.GraphHeaderPosition as LabelPosition
import app.ui.components2.VerticalSpacer
import app.ui.components2.clickableWithRipple as clickableButton
import app.ui.modifiers.safeAreaPadding
import app.ui.modifiers.coloredShadow
import app.ui.state3.LoadState.Loaded as LoadedState
import app.ui.compose2.ColorTokens
import app.ui.theme.cardBody
import app.ui.theme.cardTitle
import app.ui.theme.cardTrailing
import app.ui.theme.priceLarge
import app.ui.theme.priceSmall
import app.ui.theme.priceSymbol
import app.ui.theme.sectionLabel
import ui.viewstate.Footer
import ui.viewstate.PendingTransactionWindow
import ui.viewstate.TokenPageViewState
import ui.viewstate.TokenPageViewState.Loaded
import app.wallet.tokens.WalletTokens
import coil.compose.rememberImagePainter
import com.lanbetor.R
import kotlinx.coroutines.delay
import org.koin.androidx.compose.getViewModel
import org.koin.core.qualifier.named

@Composable
public fun TokenDetails(
  tokenSymbolId: String,
  viewStore: MappedViewStore<WalletTokens.TokenSymbol, WalletTabState, TokenPageViewState> =
    getViewModel(qualifier = named("wallet-tokens/external-toke-details?token={SELECTED_TOKEN}")),
) {

  // collectAsState recomposes this function on each emission of the flow for the given symbol, so
  // every branch below reads the newest state.
  val stateFlow by viewStore.stateFlow(WalletTokens.TokenSymbol(tokenSymbolId)).collectAsState()
  val state = stateFlow // local copy so the delegated state can be smart cast

  when {
    // Only the Loaded case renders content; every other state shows the loader. The lambdas
    // capture this composition's state, so the favourite toggle sends the opposite of the flag
    // last shown: with isFavourite true it dispatches ToggleFavourite(symbol, false).
    state is Loaded -> DetailsContent(
      loaded = state,
      onBackClick = {
        viewStore.dispatch(
          NavigationAction.GoToIntro
        )
      },
      onInfoClick = { viewStore.dispatch(OnSendClicked(state.tokenSymbol)) },
      onSwapClick = { viewStore.dispatch(OnBuyClicked(state.tokenSymbol)) },
      onSellClick = { viewStore.dispatch(OnSellClicked(state.tokenSymbol)) },
      onEventClick = { viewStore.dispatch(it) },
      onRefreshClick = { viewStore.dispatch(TokenDetailsRetry) },
      onToggleClick = {
        viewStore.dispatch(
          ToggleFavourite(
            state.tokenSymbol,
            !state.isFavourite
          )
        )
      },
      onItemSelected = { viewStore.dispatch(OnLetsStartClicked(it.airdropId)) },
      onTextChanged = { viewStore.dispatch(OnPendingTransactionShown(state.tokenSymbol, it)) },
      onDismissClick = { viewStore.dispatch(TokenDetailsDismissed) },
      isFavourite = state.isFavourite,
    )

    else -> Box(
      modifier = Modifier.fillMaxSize()
    ) { CircularLoader(modifier = Modifier.align(Alignment.Center)) }
  }


  // Keyed on Unit, so the effect runs once when TokenDetails enters composition and is not
  // restarted if tokenSymbolId changes while it stays composed. It dispatches the load request
  // first, then the screen event.
  LaunchedEffect(key1 = Unit) {

    viewStore.dispatch(LoadExternalDetails(WalletTokens.TokenSymbol(tokenSymbolId)))

    viewStore.dispatch(Screen.ExternalToken)


  }
}

@Composable
public fun DetailsContent(
  loaded: Loaded,
  onBackClick: () -> Unit,
  onInfoClick: () -> Unit,
  onSwapClick: () -> Unit,
  onSellClick: () -> Unit,
  onEventClick: (TokenPageAction) -> Unit,
  onRefreshClick: () -> Unit,
  onToggleClick: () -> Unit,
  onItemSelected: (DropClaimed) -> Unit,
  onTextChanged: (String) -> Unit,
  onDismissClick: () -> Unit,
  isFavourite: Boolean,
) {
  // The Box overlays its children in order, so the footer draws over the scrolling column and the
  // transaction window draws over both.
  Box(
    modifier = Modifier
      .fillMaxSize()
      .safeAreaPadding()
  ) {
    // The setter is passed down to AnimatedMessage so its close button can hide the window that
    // the effect below shows.
    val (isTransactionVisible, setTransactionVisible) = remember { mutableStateOf(false) }
    // The five-second coroutine reads this instead of isTransactionVisible, which would stay at
    // the value captured when the effect started. Without it, a close click during the delay would
    // go unseen and the transaction id would be reported twice.
    val transactionVisibleNow by rememberUpdatedState(isTransactionVisible)

    TopBar(
      title = loaded.title,
      onBackClick = onBackClick,
      onInfoClick = onInfoClick
    )

    // The 56 dp top padding equals the TopBar height, so the scrolling content starts below the
    // bar rather than under it.
    Column(
      modifier = Modifier
        .padding(top = 56.dp)
        .fillMaxSize()
        .verticalScroll(rememberScrollState()),
      horizontalAlignment = Alignment.CenterHorizontally
    ) {
      VerticalSpacer(48.dp)

      TokenHeader(loaded)

      VerticalSpacer(24.dp)

      // === Chart ===
      renderChartSection(
        loaded.tokenGraph,
        onEventClick,
        onRefreshClick,
        loaded.isStablecoin,
        LabelPosition.BOTTOM,
        isFavourite = isFavourite,
        onFavouriteClick = onToggleClick,
      )

      VerticalSpacer(40.dp)

      // === Drops ===
      showDropItem(loaded.drops) { onItemSelected(DropClaimed(loaded.drops.id.value, "", "", "", false)) }

      VerticalSpacer(40.dp)

      // The section appears only while calneVik is in the loaded state; in any other state nothing
      // is drawn, but the 40 dp spacers on either side still apply.
      if (loaded.calneVik is LoadedState) {
        CalneVikSection(loaded.calneVik.data)
      }

      VerticalSpacer(40.dp)

      // When the flag is false the whole block is left out, including its two 16 dp spacers.
      if (loaded.isLearnToEarnVisible) {
        Row(
          modifier = Modifier
            .padding(horizontal = 24.dp)
            .fillMaxWidth(),
          horizontalArrangement = Arrangement.SpaceBetween
        ) {
          Text(
            text = stringResource(R.string.External_Token_Details_Learn_To_Earn_Title),
            style = MaterialTheme.typography.sectionLabel.copy(
              color = ColorTokens.tertiary,
              fontWeight = FontWeight.Black
            )
          )
          // rewardAmount is passed as the format argument of the localized reward label.
          Text(
            text = stringResource(R.string.External_Token_Details_Reward_Label, loaded.rewardAmount),
            style = MaterialTheme.typography.sectionLabel.copy(color = ColorTokens.tertiary)
          )
        }

        VerticalSpacer(16.dp)

        // IntrinsicSize.Max sizes the task row to its tallest child. Both this list and the drop
        // item above feed onItemSelected, which dispatches OnLetsStartClicked with the item's
        // airdropId; for the drop item that id is loaded.drops.id.value.
        LearnToEarnTasks(
          modifier = Modifier
            .padding(horizontal = 24.dp)
            .fillMaxWidth()
            .height(IntrinsicSize.Max),
          tasks = loaded.learnToEarnTasks,
          onLetsStartClicked = onItemSelected
        )

        VerticalSpacer(16.dp)
      }

      // The 90 dp tail lets the last content scroll clear of the footer, which overlays the bottom
      // of the Box.
      VerticalSpacer(90.dp)
    }

    // The background comes before the padding, so it also fills the padded area and hides content
    // that scrolls beneath the footer.
    TradeFooter(
      modifier = Modifier
        .align(Alignment.BottomCenter)
        .background(ColorTokens.background, RectangleShape)
        .padding(top = 12.dp, bottom = 24.dp),
      footer = loaded.footer,
      onBuyClicked = onSwapClick,
      onSellClicked = onSellClick,
    )

    // === Pending transaction window ===
    AnimatedMessage(
      visible = isTransactionVisible,
      loaded = loaded,
      onDismissClick = onDismissClick,
      onVisibleChange = setTransactionVisible,
      onTextChanged = onTextChanged
    )

    // Shows the pending transaction window for five seconds, then hides it
    LaunchedEffect(loaded.pendingTransactionWindow.isShowing) {
      // The key is isShowing, so each change cancels the running coroutine and starts a new one.
      // Example: if isShowing turns true, the window shows and is auto-hidden after 5 s. If it
      // turns false within those 5 s, the window hides, and after the next delay the check below
      // returns early.
      setTransactionVisible(loaded.pendingTransactionWindow.isShowing)
      // The delay is cancelled when the key changes or DetailsContent leaves composition, so
      // nothing after it runs in those cases.
      delay(5000L)
      // This is true when the close button has already hidden the window; returning here leaves
      // the id reported only once.
      if (!transactionVisibleNow) return@LaunchedEffect
      setTransactionVisible(false)
      // Runs only if the full 5000 ms elapse without the key changing and the window is still
      // visible. It reports the same
      // transactionId the close button reports.
      onTextChanged(loaded.pendingTransactionWindow.transactionId)
    }
  }
}

@Composable
public fun TradeFooter(
  modifier: Modifier = Modifier,
  footer: Footer,
  onBuyClicked: () -> Unit,
  onSellClicked: () -> Unit,
) {
  // The caller's modifier is applied first, so its alignment, background and padding wrap the
  // row's own full width and 24 dp side padding.
  Row(
    modifier = modifier
      .fillMaxWidth()
      .padding(horizontal = 24.dp)
  ) {
    // With weight 1f, the buy button takes the whole row when the sell button is hidden. When the
    // sell button is shown, the two split the width equally after the 12 dp spacer.
    AppButton(
      modifier = Modifier
        .fillMaxWidth()
        .weight(1f),
      text = footer.buyButtonLabel,
      elevation = 0.dp,
      onClick = { onBuyClicked() }
    )

    if (footer.isSellButtonShowing) {
      HorizontalSpacer(12.dp)
      AppButton(
        modifier = Modifier
          .fillMaxWidth()
          .weight(1f),
        style = ButtonStyle.Secondary(),
        text = footer.sellButtonLabel,
        elevation = 0.dp,
        onClick = { onSellClicked() }
      )
    }
  }
}

@Composable
public fun TopBar(
  title: String,
  onBackClick: () -> Unit,
  onInfoClick: () -> Unit,
) {
  // The 56 dp height matches the top padding of DetailsContent's scrolling column.
  Box(
    modifier = Modifier
      .fillMaxWidth()
      .height(56.dp)
  ) {
    // Both side buttons use CloseButton with different icons, so each carries the same "Close"
    // content description.
    CloseButton(
      modifier = Modifier.align(Alignment.CenterStart),
      icon = R.drawable.ic_back,
      onClick = onBackClick
    )


    Text(
      text = title,
      modifier = Modifier.align(Alignment.Center),
      style = MaterialTheme.typography.h3.copy(color = ColorTokens.primary)
    )

    CloseButton(
      modifier = Modifier.align(Alignment.CenterEnd),
      icon = R.drawable.ic_transfer,
      onClick = onInfoClick
    )
  }
}

@Composable
public fun TokenHeader(loaded: Loaded) {
  // The icon is loaded from this URL through the Coil image painter, with no placeholder or error
  // image set here.
  val imageUrl = loaded.header.iconUrl

  // TokenHeader has no layout container of its own, so the image, spacer and amount row become
  // children of the caller's centred Column.
  Image(
    painter = rememberImagePainter(imageUrl),
    contentDescription = "token icon",
    modifier = Modifier.size(100.dp)
  )
  VerticalSpacer(16.dp)
  AmountRow(loaded)
}

@Composable
public fun CloseButton(
  modifier: Modifier = Modifier,
  @DrawableRes icon: Int,
  onClick: () -> Unit,
) {
  IconButton(
    onClick = onClick,
    modifier = modifier
      .padding(horizontal = 16.dp)
      .background(ColorTokens.surface, CircleShape)
      .size(36.dp)
  ) {
    Icon(
      painter = painterResource(id = icon),
      contentDescription = "Close",
      tint = ColorTokens.primary
    )
  }
}

@Composable
public fun AmountRow(loaded: Loaded) {
  // The outer row centres the dollar sign vertically, while the inner row aligns the price parts
  // on their last baseline.
  Row(verticalAlignment = Alignment.CenterVertically) {
    Text(
      "$",
      style = MaterialTheme.typography.priceSymbol.copy(color = ColorTokens.primary)
    )

    HorizontalSpacer(4.dp)

    // alignBy(LastBaseline) keeps the smaller decimal text on the same baseline as the large
    // integer. Example: integerPart "12" and decimalPart "34" show "$ 12.34" with ".34" smaller;
    // an empty decimalPart drops the dot as well.
    Row {
      Text(
        loaded.header.integerPart,
        modifier = Modifier.alignBy(LastBaseline),
        style = MaterialTheme.typography.priceLarge.copy(color = ColorTokens.primary)
      )

      if (loaded.header.decimalPart.isNotEmpty()) {
        Text(
          ".",
          modifier = Modifier.alignBy(LastBaseline),
          style = MaterialTheme.typography.priceSmall.copy(color = ColorTokens.primary)
        )
        Text(
          text = loaded.header.decimalPart,
          modifier = Modifier.alignBy(LastBaseline),
          style = MaterialTheme.typography.priceSmall.copy(color = ColorTokens.secondary),
        )
      }
    }
  }
}


@Composable
public fun AnimatedMessage(
  visible: Boolean,
  loaded: Loaded,
  onDismissClick: () -> Unit,
  onVisibleChange: (Boolean) -> Unit,
  onTextChanged: (String) -> Unit,
) {
  // Slide offsets are in pixels, so the screen width is converted from dp. Example: 360 dp at
  // density 3 gives 1080 px, a full-width slide.
  val screenWidth = with(LocalDensity.current) {
    LocalConfiguration.current.screenWidthDp.dp.toPx().toInt()
  }

  Column {
    /* Slide animation */
    AnimatedVisibility(
      visible = visible,
      enter = slideInHorizontally(initialOffsetX = { -screenWidth }),
      exit = slideOutHorizontally(targetOffsetX = { screenWidth }),
    ) {
      Box {
        // Tapping the card body calls onDismissClick only; it does not change the local visibility
        // flag.
        TransactionItem(loaded.pendingTransactionWindow, onDismissClick)

        // While the window is shown, visible is true, so this sets it to false and then reports
        // the transaction id. The five-second effect in DetailsContent then sees the window
        // already hidden and skips its own report.
        IconButton(
          onClick = {
            onVisibleChange(!visible)
            onTextChanged(loaded.pendingTransactionWindow.transactionId)
          },
          modifier = Modifier
            .align(Alignment.TopEnd)
            .padding(top = 16.dp, end = 16.dp)
            .background(ColorTokens.secondary, CircleShape)
            .size(20.dp)
        ) {
          Icon(Icons.Default.Close, contentDescription = null)
        }
      }
    }
  }
}

@Composable
public fun TransactionItem(
  data: PendingTransactionWindow,
  onTransactionWindowClicked: () -> Unit,
) {
  // The modifiers apply in order. The shadow is drawn before clipping, so it falls outside the
  // rounded shape. The clip comes before clickable, so the ripple stays within the rounded
  // corners. The background is drawn after the clip, so it is rounded, and the last padding is
  // inner spacing.
  Row(
    modifier = Modifier
      .padding(top = 24.dp)
      .padding(horizontal = 24.dp)
      .fillMaxWidth()
      .coloredShadow(borderRadius = 16.dp)
      .clip(RoundedCornerShape(16.dp))
      .clickableButton(onClick = { onTransactionWindowClicked() })
      .background(ColorTokens.background)
      .padding(vertical = 20.dp),
    horizontalArrangement = Arrangement.SpaceBetween,
    verticalAlignment = Alignment.CenterVertically
  ) {
    Row(verticalAlignment = Alignment.CenterVertically) {
      // The same accentColor sets both the 10%-alpha circular backdrop and the icon tint, with
      // ColorTokens.accent and ColorTokens.primary passed as the first argument of each call.
      Image(
        painter = rememberImagePainter(data.iconUrl),
        contentDescription = null,
        modifier = Modifier
          .padding(start = 20.dp)
          .size(40.dp)
          .background(colorFromHex(ColorTokens.accent, data.accentColor).copy(alpha = 0.1f), CircleShape)
          .padding(8.dp),
        colorFilter = ColorFilter.tint(colorFromHex(ColorTokens.primary, data.accentColor))
      )

      HorizontalSpacer(12.dp)

      Column {
        Text(
          data.windowTitle,
          style = MaterialTheme.typography.cardTitle.copy(color = ColorTokens.primary)
        )
        VerticalSpacer(2.dp)
        Text(
          data.amount,
          style = MaterialTheme.typography.cardBody.copy(color = ColorTokens.secondary)
        )
      }
    }

    Row(
      modifier = Modifier.padding(end = 20.dp),
      verticalAlignment = Alignment.CenterVertically
    ) {
      Text(
        data.windowSubtitle,
        style = MaterialTheme.typography.cardTrailing.copy(color = ColorTokens.primary)
      )
      HorizontalSpacer(8.dp)
      // The small spinner is always shown beside the subtitle, with no condition on the window's
      // data.
      CircularLoader(size = 12.dp, strokeWidth = 1.5.dp)
    }
  }
}
