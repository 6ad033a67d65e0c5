/*
 * Renders an orb data custody consent screen in which the user picks one of two custody options
 * and continues. DataCustodyScreen reads view state from a Koin-provided LocalStateViewModel and
 * turns each user action into a dispatched event. DataCustodyContent is stateless and builds the
 * layout from plain parameters. ConsentRow draws one option and reports a tap by the item's id.
 * The selection state lives in the view model, and each row is redrawn from the isSelected flag it
 * sends back.
 */
package app.orb.verification2

import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.consent2.SingleContractText
import app.contract.DataConsentContract
import app.store.LocalStateViewModel
import app.ui.components2.TextButton
import app.ui.components2.clickable
import app.ui.components2.spacerHeight
import app.ui.components2.spacerWidth
import app.ui.compose2.ColorTokens
import app.ui.compose2.bodyText
import app.backup.flow.NavigationAction
import app.orb.verification.PrivacyEvent
import app.orb.verification.ScreenEvent
import consent2.OrbDataCustodyViewState
import consent2.OrbDataCustodyViewState.DataCustodyItem
import com.lanbetor.R
import org.koin.androidx.compose.koinViewModel
import org.koin.core.qualifier.named

/**
 * The view model is looked up under the "orb-verification/data-custody" qualifier, so a binding
 * with that exact name must exist unless a caller passes its own instance.
 */
@Composable
public fun DataCustodyScreen(
    viewModel: LocalStateViewModel<OrbDataCustodyViewState> =
        koinViewModel(qualifier = named("orb-verification/data-custody")),
) {
    // collectAsState subscribes to stateFlow, so every new state emission recomposes the screen
    // with fresh values.
    val state = viewModel.stateFlow.collectAsState().value
    // Callbacks map to events as follows: continue sends PrivacyEvent.PrivacyIdle, back sends
    // ScreenEvent.ScreenRetry, a row tap sends DataCustodySelected with the item id, and a link
    // tap sends NavigationAction.OpenLink.
    DataCustodyContent(
        continueButtonText = state.continueButtonText,
        title = state.title,
        subtitleId = state.subtitleId,
        fallbackSubtitle = state.fallbackSubtitle,
        dataConsentContract = state.dataConsentContract,
        acceptedItem = state.acceptedDataCustodyItem,
        declinedItem = state.declinedDataCustodyItem,
        isContinueButtonEnabled = state.isContinueButtonEnabled,
        onContinue = { viewModel.dispatch(PrivacyEvent.PrivacyIdle) },
        onBack = { viewModel.dispatch(ScreenEvent.ScreenRetry) },
        onItemSelected = { item ->
            viewModel.dispatch(PrivacyEvent.DataCustodySelected(item))
        },
        onLinkClick = { link ->
            viewModel.dispatch(NavigationAction.OpenLink(link))
        },
    )
}

/**
 * Holds no state of its own, so the same inputs always produce the same layout, and every
 * interaction goes out through the four callbacks.
 */
@Composable
public fun DataCustodyContent(
    continueButtonText: String,
    title: String,
    subtitleId: Int,
    fallbackSubtitle: String,
    dataConsentContract: DataConsentContract?,
    acceptedItem: DataCustodyItem,
    declinedItem: DataCustodyItem,
    isContinueButtonEnabled: Boolean,
    onContinue: () -> Unit,
    onBack: () -> Unit,
    onItemSelected: (String) -> Unit,
    onLinkClick: ((String) -> Unit),
) {
    // All content goes into the mainScrollableContent slot of screenWithAppBar, whose back icon
    // invokes onBack.
    screenWithAppBar(iconRes = R.drawable.ic_back, onBackClick = onBack, mainScrollableContent = {
        spacerWidth(20.dp)
        Image(
            modifier = Modifier
                .width(100.dp)
                .height(120.dp),
            painter = painterResource(id = R.drawable.ic_orb_data_custody),
            contentDescription = "Orb data custody icon",
            contentScale = ContentScale.FillHeight,
        )
        spacerWidth(16.dp)
        hintText(title)

        spacerWidth(24.dp)
        dataConsentContract?.let {
            // When a contract is present, its dataConsent is rendered through the subtitleId
            // string resource, and links inside it are passed to onLinkClick.
            SingleContractText(
                dataConsentContract = it.dataConsent,
                stringResource = subtitleId,
                onLinkClicked = onLinkClick,
                style = MaterialTheme.typography.body2,
                textColor = ColorTokens.textSecondary,
            )
        } ?: run {
            // Used only when dataConsentContract is null, so subtitleId is ignored in that case.
            subtitleText(fallbackSubtitle)
        }
        spacerWidth(24.dp)
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .border(1.dp, ColorTokens.outline, RoundedCornerShape(16.dp))
                .clip(RoundedCornerShape(16.dp)),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Both rows share onItemSelected, and the receiver tells them apart only by the id of
            // the item tapped. The top row rounds only its top corners to match the outer 16dp
            // border.
            ConsentRow(
                onItemSelected = onItemSelected,
                dataCustodyItem = acceptedItem,
                shape = RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp, bottomEnd = 0.dp, bottomStart = 0.dp),
            )
            // A 1dp line in the outline colour separates the accepted and declined options inside
            // the bordered box.
            Divider(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(1.dp),
                color = ColorTokens.outline,
            )
            // Rounds only the bottom corners, mirroring the top row, so together the two rows fill
            // the container's rounded outline.
            ConsentRow(
                onItemSelected = onItemSelected,
                dataCustodyItem = declinedItem,
                shape = RoundedCornerShape(topStart = 0.dp, topEnd = 0.dp, bottomEnd = 16.dp, bottomStart = 16.dp),
            )
        }
        spacerWidth(24.dp)

        TextButton(
            onClick = { onContinue() },
            enabled = isContinueButtonEnabled,
            text = continueButtonText,
        )
        spacerWidth(24.dp)
    })
}

/**
 * Draws one selectable option. It never changes selection itself, and only reports
 * dataCustodyItem.id upward.
 */
@Composable
internal fun ConsentRow(onItemSelected: (String) -> Unit, dataCustodyItem: DataCustodyItem, shape: Shape) {
    // Clipping comes before clickable and padding, so the whole padded row, including its 24dp
    // inset, is the tap target within the given shape.
    Row(
        modifier =
            Modifier
                .fillMaxWidth()
                .clip(shape)
                .clickable(
                    onClick = { onItemSelected(dataCustodyItem.id) },
                )
                .padding(24.dp),
        verticalAlignment = Alignment.Top,
    ) {
        // The selection indicator comes from the item state: a checkmark when selected, an
        // outlined circle otherwise. Both are 24dp, so the text does not shift when the state
        // toggles.
        if (dataCustodyItem.isSelected) {
            Icon(
                modifier =
                    Modifier
                        .size(24.dp),
                painter = painterResource(id = R.drawable.ic_checkmark_inverted),
                contentDescription = "Orb data custody icon",
                tint = ColorTokens.textPrimary,
            )
        } else {
            // Empty circle shown while the item is not selected
            Box(
                modifier =
                    Modifier
                        .size(24.dp)
                        .border(1.dp, ColorTokens.textSecondary, CircleShape),
            ) {}
        }
        // Separates the 24dp indicator from the option text.
        spacerHeight(16.dp)
        // The item text is centre-aligned within its own bounds and uses the primary text colour.
        Text(
            text = dataCustodyItem.text,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.bodyText.copy(color = ColorTokens.textPrimary),
        )
    }
}
