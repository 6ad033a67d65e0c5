/*
 * Shows a list of deposit methods and lets the user confirm one. MethodSelectionScreen gets a
 * DepositFeeStore from Koin under a named qualifier and reads its state. It passes the title, the
 * method load state and the stored selection to MethodSelectionContent, which picks what to show
 * from the load state. MethodsList keeps its own selection in local state, and only the Continue
 * button sends the chosen key back to the store as OnMethodConfirm. ScreenOpened is dispatched
 * once, when the screen first enters composition.
 */
package app.checkout

import androidx.activity.compose.BackHandler
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.deposit2.DepositFeeStore
import app.store.state
import app.deposit.ui.TopBar
import app.payment.event.PaymentEvent
import app.ui.components2.AppBar
import app.ui.components2.HorizontalSpacer
import app.ui.components2.PrimaryButton
import app.ui.components2.appClickable
import app.ui.components2.drawPrimarySpinner
import app.ui.compose2.ColorTokens
import app.ui.design.SelectionCheckbox
import app.ui.design.captionTextStyle
import app.ui.design.titleTextStyle
import app.ui.modifiers.screenPadding
import app.ui.modifiers.applyIf
import app.ui.modifiers.dropShadow
import app.ui.state3.LoadState
import com.lanbetor.R
import deposit4.DepositMethod
import org.koin.androidx.compose.koinViewModel
import org.koin.core.qualifier.named

@Composable
fun MethodSelectionScreen(
  store: DepositFeeStore = koinViewModel(qualifier = named("deposit/method-selection"))
) {
  // The screen recomposes each time the store emits a new state, so the title, list and selection
  // always show the latest values.
  val viewState = store.state.collectAsState().value
  MethodSelectionContent(
    title = viewState.title,
    methods = viewState.methods,
    selectedMethod = viewState.selectedMethod,
    onBack = { store.dispatch(PaymentEvent.BackClicked) },
    onMethodSelected = { method -> store.dispatch(PaymentEvent.OnMethodConfirm(method)) }
  )
  // Because the key is Unit, this runs once per entry into composition, not on each recomposition.
  // It runs again only if the screen leaves composition and comes back.
  LaunchedEffect(key1 = Unit) {
    store.dispatch(PaymentEvent.ScreenOpened)
  }
}

@Composable
fun MethodSelectionContent(
  title: String,
  methods: LoadState<List<DepositMethod>>,
  selectedMethod: String,
  onBack: () -> Unit = {},
  onMethodSelected: (String) -> Unit
) {
  // The system back gesture goes through the same onBack as the top bar, so both dispatch
  // BackClicked.
  BackHandler { onBack() }
  Box(modifier = Modifier.screenPadding().fillMaxSize()) {
    AppBar(backgroundColor = ColorTokens.surface) { TopBar(onBack, title) }
    // Content sits below the app bar, which is drawn over the same box
    Box(
      modifier = Modifier.fillMaxHeight().padding(top = 80.dp).padding(horizontal = 24.dp),
      contentAlignment = Alignment.Center
    ) {
      // Any state other than Loaded or Loading leaves the content box empty, while the app bar
      // still shows.
      when (methods) {
        is LoadState.Loaded -> {
          MethodsList(
            methods = methods.value,
            onMethodSelected = onMethodSelected,
            selectedMethod = selectedMethod
          )
        }

        LoadState.Loading -> {
          drawPrimarySpinner()
        }

        else -> {}
      }
    }
  }
}

@Composable
fun BoxScope.MethodsList(
  methods: List<DepositMethod>,
  onMethodSelected: (String) -> Unit,
  selectedMethod: String
) {
  // The local choice survives recompositions but resets when the store's selectedMethod changes.
  // Example: the store holds "card" and the user taps "bank", so the local value is "bank"; if the
  // store then emits "wallet", the local value becomes "wallet". If the value matches no item, no
  // row is marked, but Continue still sends it.
  val method = remember(key1 = selectedMethod) { mutableStateOf(selectedMethod) }

  // An empty list shows only the message, with no Continue button.
  if (methods.isEmpty()) {
    Text(
      text = stringResource(R.string.Deposit_Method_Selection_Error_Message),
      modifier = Modifier.fillMaxWidth().padding(bottom = 150.dp),
      textAlign = TextAlign.Center,
      style = MaterialTheme.typography.subtitle1.copy(color = ColorTokens.textSecondary)
    )
  } else {
    LazyColumn(modifier = Modifier.fillMaxHeight()) {
      item { Spacer(modifier = Modifier.height(16.dp)) }
      // Lazy keys must be unique, so each method string may appear only once in the list.
      items(methods, key = { it.method }) { item ->
        // Picking a row only changes the local selection; the button confirms it
        MethodItem(item, method.value == item.method) { methodKey ->
          method.value = methodKey
        }
      }
    }
    // The button is drawn after the list, so it sits over the list's bottom. It can align to the
    // bottom because MethodsList runs in BoxScope.
    PrimaryButton(
      modifier = Modifier.padding(bottom = 36.dp).align(Alignment.BottomCenter),
      text = stringResource(R.string.Deposit_Simplified_Deposit_Method_Picker_Continue_Button),
      elevation = 0.dp,
      onClick = { onMethodSelected(method.value) }
    )
  }
}

@Composable
fun MethodItem(
  method: DepositMethod,
  selected: Boolean,
  onMethodSelected: (String) -> Unit
) {
  val gradient = Brush.linearGradient(colors = listOf(ColorTokens.gradientStart, ColorTokens.gradientEnd))
  // The border is only added while the row is selected. So the grow from 0 to 1 dp is seen on
  // selecting, but on deselecting the border disappears at once.
  val borderWidth by animateDpAsState(targetValue = if (selected) 1.dp else 0.dp)
  Row(
    modifier = Modifier
      .fillMaxWidth()
      .padding(vertical = 8.dp)
      .dropShadow()
      .background(ColorTokens.surface, RoundedCornerShape(12.dp))
      .applyIf(selected) { border(borderWidth, gradient, RoundedCornerShape(12.dp)) }
      .clip(RoundedCornerShape(12.dp))
      .appClickable { onMethodSelected(method.method) }
      .padding(16.dp),
    verticalAlignment = Alignment.CenterVertically
  ) {
    Image(
      painter = painterResource(method.methodIconRes),
      contentDescription = "Method icon",
      modifier = Modifier.size(40.dp),
    )
    HorizontalSpacer(12.dp)
    // The weight takes up the leftover width, which keeps the checkbox at the row's end.
    Column(modifier = Modifier.fillMaxWidth().weight(1f)) {
      Text(
        text = method.title,
        style = MaterialTheme.typography.titleTextStyle().copy(color = ColorTokens.textPrimary)
      )
      Text(
        text = method.duration,
        style = MaterialTheme.typography.captionTextStyle().copy(color = ColorTokens.textSecondary)
      )
    }
    // Tapping the checkbox sends the same key as tapping the row.
    SelectionCheckbox(selected, 22.dp) { onMethodSelected(method.method) }
  }
}
