/*
 * Shows a legal consent screen whose content comes from a store's state, with every user action
 * sent back to that store as a dispatched action. DorbeFenLegalScreen reads title, info rows,
 * contract and loading flag from the state and passes them with callbacks into LegalContent.
 * LegalContent keeps the agreement checkbox state locally, shows only a spinner while the contract
 * loads, and enables Continue only after the user agrees. A shared Animatable and shakeSpec shake
 * the consent toggle sideways when the user taps the upper content or the disabled button.
 */
package app.di14

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.KeyframesSpec
import androidx.compose.animation.core.keyframes
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.ui.components2.AppBarRow
import app.ui.components2.BackButton
import app.ui.components2.LoadingIndicator
import app.ui.components2.PrimaryButton
import app.ui.components2.spacerHeight
import app.ui.components2.spacerWidth
import app.consent2.ToggleSection
import app.contract.DorbeFenLegalContract
import app.flow.OnContinueClicked
import app.navigation.BackClicked
import app.store.selection.SelectedStore
import app.store.state
import app.ui.compose2.ColorTokens
import app.ui.compose2.secondaryBody
import kotlinx.coroutines.launch
import legal.virtual.DataInfoRow
import legal.virtual.OnLegalConsentLinkClicked
import legal.virtual.OnDorbeFenLegalPageOpened
import org.koin.androidx.compose.koinViewModel
import org.koin.core.qualifier.named
import com.lanbetor.R

/**
 * Keyframe offsets are horizontal translation values for graphicsLayer, in pixels, over 500 ms.
 * The sequence starts and ends at 0, so the animation always returns the toggle to its resting
 * spot.
 */
val shakeSpec: KeyframesSpec<Float> = keyframes {
  durationMillis = 500
  // Start position
  0f at 0

  // Swing one way
  60f at 150

  // Swing the other way
  -50f at 350

  // back to original position
  0f at 500
}

@Composable
fun DorbeFenLegalScreen(
  store: SelectedStore = koinViewModel(qualifier = named("p2p-virtual-legal")),
) {
  // collectAsState makes this composable recompose on every new state, so the values below are
  // always the latest ones.
  val state = store.state.collectAsState().value
  val screenTitle = state.flowData.screenTitle
  val infoRows = state.flowData.dataInfoRows
  val legalContract = state.legalContract
  val isContractLoading = state.isContractLoading
  val continueText = stringResource(id = R.string.MPesa_Legal_Page_Button)

  LegalContent(
    title = screenTitle,
    infoRows = infoRows,
    legalContract = legalContract,
    isContractLoading = isContractLoading,
    continueText = continueText,
    onBackClicked = { store.dispatch(BackClicked) },
    onLinkClicked = { link -> store.dispatch(OnLegalConsentLinkClicked(link)) },
    onContinueClicked = { store.dispatch(OnContinueClicked) },
  )

  // The Unit key runs this once, when the screen first enters composition. It uses the flowType
  // from that first state, and later changes to flowType do not dispatch it again.
  LaunchedEffect(Unit) { store.dispatch(OnDorbeFenLegalPageOpened(state.flowData.flowType)) }
}

@Composable
fun LegalContent(
  title: String,
  infoRows: List<DataInfoRow>,
  legalContract: DorbeFenLegalContract,
  isContractLoading: Boolean,
  continueText: String,
  onBackClicked: () -> Unit,
  onLinkClicked: (String) -> Unit,
  onContinueClicked: () -> Unit,
) {
  // Agreement lives only in this composition and is not sent to the store. The remember calls come
  // before the loading early return, so they run on both paths and agreed keeps its value across a
  // loading phase.
  var agreed by remember { mutableStateOf(false) }
  val shakeAnim = remember { Animatable(0f) }
  val scope = rememberCoroutineScope()

  // While loading, the app bar is not drawn, so there is no back button until the contract
  // arrives.
  if (isContractLoading) {
    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
      LoadingIndicator()
    }
    return
  }

  Column(modifier = Modifier.fillMaxSize().systemBarsPadding()) {
    AppBarRow(
      backgroundColor = ColorTokens.appBar,
      appBarRow = { ActionButton(onBackClicked) },
    )

    Column(
      modifier = Modifier
        .fillMaxSize()
        .padding(horizontal = 24.dp)
        .padding(top = 12.dp)
        .verticalScroll(rememberScrollState()),
      verticalArrangement = Arrangement.SpaceBetween,
    ) {
      // Passing a remembered source with a null indication makes the tap area clickable without a
      // ripple.
      val interactionSource = remember { MutableInteractionSource() }

      // Tapping the content shakes the consent toggle
      Column(
        modifier = Modifier.clickable(interactionSource = interactionSource, indication = null) {
          // Animating to 0 from 0 still plays the full keyframe shake. Calling animateTo on an
          // Animatable cancels any shake already running, so rapid taps restart it instead of
          // stacking.
          scope.launch { shakeAnim.animateTo(0f, animationSpec = shakeSpec) }
        },
      ) {
        spacerHeight(32.dp)

        Text(
          text = title,
          modifier = Modifier.fillMaxWidth(),
          textAlign = TextAlign.Center,
          style = MaterialTheme.typography.displayMedium.copy(color = ColorTokens.onSurface),
        )

        spacerHeight(32.dp)

        Column(modifier = Modifier.fillMaxWidth()) {
          infoRows.forEach { row -> InfoRow(row) }
        }
      }

      Column {
        // translationX in graphicsLayer moves only the drawing, not the layout, so the button
        // below does not shift during the shake.
        Box(modifier = Modifier.graphicsLayer { translationX = shakeAnim.value }) {
          ToggleSection(
            contract = legalContract.contract,
            textRes = R.string.MPesa_Legal_Page_Terms_And_Conditions_Agree,
            checked = agreed,
            spacing = 24.dp,
            onCheckedChange = { agreed = it },
            onLinkClicked = onLinkClicked,
          )
        }

        // The button stays disabled until the toggle sets agreed to true. Before that, taps go to
        // onDisabledClick and trigger the same shake as tapping the content.
        PrimaryButton(
          modifier = Modifier.padding(bottom = 24.dp),
          enabled = agreed,
          text = continueText,
          iconRes = 0,
          // Shake the consent toggle when the disabled button is tapped
          onDisabledClick = { scope.launch { shakeAnim.animateTo(0f, animationSpec = shakeSpec) } },
          onClick = onContinueClicked,
        )
      }
    }
  }
}

@Composable
fun ActionButton(onClick: () -> Unit) {
  Box(modifier = Modifier.fillMaxWidth()) {
    // The full-width Box takes the whole app bar slot, and BackButton sits at its default
    // top-start position inside it.
    BackButton(iconColor = ColorTokens.onSurface, backgroundColor = ColorTokens.surfaceVariant, onClick = onClick)
  }
}

@Composable
fun InfoRow(item: DataInfoRow) {
  Row(
    modifier = Modifier.fillMaxWidth().padding(vertical = 8.dp, horizontal = 0.dp),
    horizontalArrangement = Arrangement.Start,
    verticalAlignment = Alignment.Top,
  ) {
    // Every row gets the same tint and the same fixed content description, whatever its
    // iconResource is.
    Image(
      painter = painterResource(id = item.iconResource),
      contentDescription = "Info icon",
      colorFilter = ColorFilter.tint(ColorTokens.infoIcon),
    )

    spacerWidth(12.dp)

    // Spacers of 8 dp above, between and below the texts push the title down from the top of the
    // icon.
    Column(verticalArrangement = Arrangement.Top, modifier = Modifier.fillMaxWidth(), horizontalAlignment = Alignment.Start) {
      spacerHeight(8.dp)

      Text(text = item.title, style = MaterialTheme.typography.titleLarge.copy(color = ColorTokens.onSurface))

      spacerHeight(8.dp)

      Text(text = item.subtitle, style = MaterialTheme.typography.secondaryBody.copy(color = ColorTokens.subtitle))

      spacerHeight(8.dp)
    }
  }
}
