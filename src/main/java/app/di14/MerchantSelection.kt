/*
 * Renders a screen for choosing a merchant as a Compose tree driven by a single
 * MerchantSelectionViewState: MerchantSelectionScreen unpacks the state into
 * MerchantSelectionContent, which stacks a back arrow, a header and either a loading indicator or
 * the merchant list. The list falls back to an empty-state panel with a close button when there
 * are no merchants, and otherwise draws one card per merchant through MerchantItem. Each card
 * reports taps as the whole Merchant, while the back arrow and the system back gesture both go to
 * the same onBackClicked callback. Stat lines use buildMerchantLabel so the number inside a
 * localized sentence gets its own colour.
 */
package app.di14

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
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
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import app.payments.Merchant
import app.ui.components2.ActionButton
import app.ui.components2.BackArrowButton
import app.ui.components2.HorizontalSpacer
import app.ui.components2.LoadingIndicator
import app.ui.components2.VerticalSpacer
import app.ui.components2.rippleClickable
import app.ui.modifiers.dropShadow
import app.ui.modifiers.systemInsetsPadding
import app.ui.modifiers.thenIf
import app.ui.theme.AppTypography
import app.ui.compose2.ColorTokens
import app.ui.theme.bodyMedium
import app.ui.theme.bodySmall
import app.ui.theme.labelSmall
import coil.compose.rememberImagePainter
import com.lanbetor.R

@Composable
fun BackButton(onClick: () -> Unit) {
    // The full-width Box only reserves a header row. The arrow sits at the start because no
    // alignment is given.
    Box(modifier = Modifier.fillMaxWidth()) {
        BackArrowButton(
            contentColor = ColorTokens.Primary,
            backgroundColor = ColorTokens.Surface,
            onClick = onClick,
        )
    }
}

@Composable
fun Backdrop() {
    // Fills the remaining space so the spinner is centred in the area below the header rather than
    // on the whole screen.
    Box(modifier = Modifier.fillMaxSize()) {
        LoadingIndicator(modifier = Modifier.align(Alignment.Center))
    }
}

@Composable
fun MerchantList(
    merchants: List<Merchant>,
    transactionType: TransactionType,
    currency: String,
    onMerchantClicked: (Merchant) -> Unit,
    onCloseClicked: () -> Unit,
) {
    // An empty list never reaches the LazyColumn. The caller also hides the title and subtitle in
    // this case, so the empty panel stands alone under the back arrow.
    if (merchants.isEmpty()) {
        EmptyMerchantState(onCloseClicked)
        return
    }
    LazyColumn(
        modifier = Modifier.fillMaxSize(),
        state = rememberLazyListState(),
    ) {
        // The zero-height leading and trailing items add no visible space. They are plain list
        // entries around the merchant cards.
        item {
            Spacer(modifier = Modifier.height(0.dp))
        }
        // Each card gets the same transaction type and currency. Only the per-merchant fields
        // change from row to row.
        items(merchants) { merchant ->
            MerchantItem(merchant, transactionType, currency, onMerchantClicked)
        }
        item {
            Spacer(modifier = Modifier.height(0.dp))
        }
    }
}

@Composable
fun MerchantSelectionScreen(
    state: MerchantSelectionViewState,
    onBackClicked: () -> Unit,
    onMerchantClicked: (Merchant) -> Unit,
    onCloseClicked: () -> Unit,
    onChangeAmountClicked: () -> Unit,
) {

    // The state is passed on field by field, so the content composable stays independent of the
    // view-state class. Only the transaction type is reduced to its kind before it is passed down.
    MerchantSelectionContent(
        title = state.title,
        subtitle = state.subtitle,
        merchants = state.merchants,
        isLoadingMerchants = state.isLoadingMerchants,
        canAmountBeProcessed = state.canAmountBeProcessed,
        transactionType = state.transactionType.kind,
        currency = state.currency,
        onMerchantClicked = onMerchantClicked,
        onBackClicked = onBackClicked,
        onCloseClicked = onCloseClicked,
        onChangeAmountClicked = onChangeAmountClicked,
    )


    // Routes the system back press to onBackClicked, so the on-screen arrow and the hardware or
    // gesture back behave the same.
    BackHandler(
        onBack = { onBackClicked() },
    )
}

@Composable
fun EmptyMerchantState(onCloseClicked: () -> Unit) {
    Box(modifier = Modifier.fillMaxSize()) {
        Column(
            modifier = Modifier
                .align(Alignment.Center)
                .padding(horizontal = 24.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The same operator drawable is also used as the placeholder and error image for
            // merchant avatars.
            Image(
                painter = painterResource(id = R.drawable.operator),
                contentDescription = "operator icon",
                modifier = Modifier.size(64.dp),
            )
            VerticalSpacer(24.dp)
            Text(
                text = stringResource(id = R.string.MPesa_Merchant_Empty_Title),
                textAlign = TextAlign.Center,
                style = AppTypography.h2.copy(color = ColorTokens.Primary),
            )
            VerticalSpacer(16.dp)
            Text(
                text = stringResource(id = R.string.MPesa_Merchant_Empty_Subtitle),
                textAlign = TextAlign.Center,
                style = AppTypography.body2.copy(color = ColorTokens.Secondary),
            )
            // The 70dp gap below the text pushes the centred block upward, which keeps it clear of
            // the close button anchored at the bottom.
            VerticalSpacer(70.dp)
        }
        // The button is aligned to the bottom of the outer Box rather than placed in the Column.
        // The system inset padding keeps it above the navigation bar, and the 36dp padding adds a
        // margin beyond that.
        ActionButton(
            modifier = Modifier
                .padding(bottom = 36.dp)
                .align(Alignment.BottomCenter)
                .systemInsetsPadding(),
            text = stringResource(id = R.string.MPesa_Button_Title_Close),
            onClick = { onCloseClicked() },
        )
    }
}

@Composable
fun MerchantSelectionContent(
    title: String,
    subtitle: String,
    merchants: List<Merchant>,
    isLoadingMerchants: Boolean,
    canAmountBeProcessed: Boolean,
    transactionType: TransactionType,
    currency: String,
    onMerchantClicked: (Merchant) -> Unit,
    onBackClicked: () -> Unit,
    onCloseClicked: () -> Unit,
    onChangeAmountClicked: () -> Unit,
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .systemInsetsPadding()
            .padding(top = 12.dp),
    ) {
        BackButton(onClick = onBackClicked)
        VerticalSpacer(32.dp)
        // The title, subtitle and change-amount chip appear only once merchants exist. While
        // loading with an empty list, the screen shows just the arrow and the spinner.
        if (merchants.isNotEmpty()) {
            Text(
                text = title,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 24.dp),
                textAlign = TextAlign.Center,
                style = AppTypography.h1.copy(color = ColorTokens.Primary),
            )
            VerticalSpacer(16.dp)
            Text(
                text = subtitle,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 24.dp),
                textAlign = TextAlign.Center,
                style = AppTypography.body2.copy(color = ColorTokens.Secondary),
            )
            // When the entered amount cannot be processed, a tappable chip is shown that calls
            // onChangeAmountClicked. It is never shown when the merchant list is empty.
            if (!canAmountBeProcessed) {
                VerticalSpacer(24.dp)
                // The modifiers run in order: clip first so the ripple stays inside the 12dp
                // rounded corners, then the background, then the click handler, then the inner
                // padding so the whole padded area is tappable.
                Row(
                    modifier = Modifier
                        .clip(RoundedCornerShape(12.dp))
                        .background(ColorTokens.Surface, RoundedCornerShape(12.dp))
                        .rippleClickable(onClick = { onChangeAmountClicked() })
                        .padding(horizontal = 16.dp, vertical = 12.dp)
                        .align(Alignment.CenterHorizontally),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Image(
                        painter = painterResource(id = R.drawable.ic_edit_pen),
                        contentDescription = "Edit icon",
                    )
                    HorizontalSpacer(8.dp)
                    Text(
                        text = stringResource(id = R.string.MPesa_Merchant_Selection_No_Agents_Change_Amount_Label),
                        style = AppTypography.bodyMedium.copy(
                            color = ColorTokens.Primary,
                            lineHeight = TextUnit.Unspecified,
                        ),
                    )
                }
            }
        }
        // The loading flag wins over the list. While it is true, MerchantList and its empty-state
        // fallback are not composed even if merchants are present.
        if (isLoadingMerchants) {
            Backdrop()
        } else {
            MerchantList(
                merchants,
                transactionType,
                currency,
                onMerchantClicked,
                onCloseClicked,
            )
        }
    }
}

@Composable
fun MerchantItem(
    merchant: Merchant,
    transactionType: TransactionType,
    currency: String,
    onClick: (Merchant) -> Unit,
) {
    Box {
        // Modifier order shapes the card. The outer padding sits outside the shadow and border,
        // the clip comes before rippleClickable so the ripple follows the 16dp corners, and the
        // last two paddings are inside the tappable area.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 24.dp, vertical = 8.dp)
                .thenIf(merchant.isHighlighted) { padding(top = 8.dp) }
                .dropShadow(cornerRadius = 16.dp)
                .thenIf(merchant.isHighlighted) {
                    // Highlighted cards get an extra 8dp of top padding, so their edge starts at
                    // 16dp instead of 8dp. This leaves room for the label drawn at the top right.
                    border(1.dp, ColorTokens.Primary, RoundedCornerShape(16.dp))
                }
                .background(ColorTokens.Background, RoundedCornerShape(16.dp))
                .clip(RoundedCornerShape(16.dp))
                .rippleClickable(onClick = { onClick(merchant) })
                .semantics { contentDescription = merchant.legalName }
                .padding(horizontal = 16.dp)
                .padding(top = 16.dp, bottom = 12.dp),
        ) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                // The avatar is 40dp inside a 44dp box. The 20dp badge at the bottom end spans 24
                // to 44dp, so it overlaps the avatar's corner by 16dp on each axis.
                Box(modifier = Modifier.size(44.dp)) {
                    Image(
                        painter = rememberImagePainter(
                            data = merchant.imageUrl,
                            builder = {
                                placeholder(R.drawable.operator)
                                error(R.drawable.operator)
                            },
                        ),
                        contentDescription = "Merchant image",
                        modifier = Modifier
                            .size(40.dp)
                            .align(Alignment.TopStart)
                            .clip(CircleShape),
                    )
                    if (merchant.isVerified) {
                        Image(
                            painter = painterResource(id = R.drawable.ic_verified_badge_border),
                            contentDescription = "Verified icon",
                            modifier = Modifier
                                .size(20.dp)
                                .align(Alignment.BottomEnd),
                        )
                    }
                }
                HorizontalSpacer(8.dp)
                Column(modifier = Modifier.weight(1f)) {
                    Text(
                        text = merchant.legalName,
                        style = MaterialTheme.typography.subtitle2.copy(color = ColorTokens.Primary),
                    )
                    VerticalSpacer(4.dp)
                    Row {
                        // The transaction count and its bullet separator appear only for a
                        // positive count, so zero or negative values hide both.
                        if (merchant.numberOfTransactions > 0) {
                            Text(
                                text = buildMerchantLabel(
                                    R.string.MPesa_Merchant_Number_Of_Transactions,
                                    merchant.numberOfTransactions.toString(),
                                ),
                                style = MaterialTheme.typography.bodySmall.copy(color = ColorTokens.Tertiary),
                            )
                            HorizontalSpacer(8.dp)
                            Text(
                                text = "\u2022",
                                style = MaterialTheme.typography.bodySmall.copy(color = ColorTokens.Tertiary),
                            )
                            HorizontalSpacer(8.dp)
                        }
                        // The processing-time label is skipped when the string is empty.
                        if (merchant.averageTimeToProcess.isNotEmpty()) {
                            Text(
                                text = buildMerchantLabel(
                                    R.string.MPesa_Merchant_Average_Time_To_Process_Percentile,
                                    merchant.averageTimeToProcess,
                                ),
                                style = MaterialTheme.typography.bodySmall.copy(color = ColorTokens.Tertiary),
                            )
                        }
                    }
                    // The bounds line explains why a merchant cannot take the current amount. Its
                    // wording depends on the transaction type.
                    if (!merchant.canProcessAmount) {
                        VerticalSpacer(4.dp)
                        Text(
                            text = when (transactionType) {
                                // Deposit maps to an empty string, but the spacer and the Text are
                                // still composed for it.
                                TransactionType.Deposit -> ""

                                // The P2P format takes a third argument for the currency. The
                                // Withdraw format below takes only the minimum and maximum.
                                TransactionType.P2P -> stringResource(
                                    R.string.P2P_Virtual_Deposit_Merchant_Selection_Merchant_Amount_Bounds_Label,
                                    merchant.minAmount,
                                    merchant.maxAmount,
                                    currency,
                                )

                                TransactionType.Withdraw -> stringResource(
                                    R.string.MPesa_Withdraw_Merchant_Selection_Merchant_Amount_Bounds_Label,
                                    merchant.minAmount,
                                    merchant.maxAmount,
                                )
                            },
                            style = MaterialTheme.typography.bodySmall.copy(color = ColorTokens.Border),
                        )
                    }
                }
            }
        }
        // The label is a sibling of the card in the outer Box, so it draws on top of the card. It
        // starts 8dp from the top, above the card's 16dp top edge, and its 36dp end padding
        // against the card's 24dp side margin puts it 12dp inside the card's right edge.
        if (merchant.isHighlighted) {
            Text(
                text = stringResource(id = R.string.MPesa_Merchant_Selection_Highlighted_Merchant_Label),
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .padding(top = 8.dp, end = 36.dp)
                    .background(ColorTokens.Primary, RoundedCornerShape(4.dp))
                    .padding(horizontal = 8.dp, vertical = 4.dp),
                style = MaterialTheme.typography.labelSmall.copy(color = ColorTokens.Background),
            )
        }
    }
}

@Composable
fun buildMerchantLabel(resId: Int, value: String): AnnotatedString {
    // The localized text is split around a marker so the value can be styled on its own.
    val raw = stringResource(resId, "merchant_label_key")
    // For example, a resource of "%s transactions" formats to "merchant_label_key transactions",
    // which splits into "" and " transactions". The value "12" then goes between them in the
    // Primary colour, giving "12 transactions".
    val parts = raw.split("merchant_label_key")
    return try {
        buildAnnotatedString {
            // If the marker never appears, split returns the whole string as one part. The value
            // is then appended after it, and getOrElse supplies an empty tail.
            append(parts[0])
            withStyle(SpanStyle(color = ColorTokens.Primary)) {
                append(value)
            }
            // Only the first two parts are used. Any text after a second occurrence of the marker
            // is not appended.
            append(parts.getOrElse(1) { "" })
        }
    } catch (e: Exception) {
        // The fallback formats the value straight into the resource and returns it as unstyled
        // text.
        buildAnnotatedString {
            append(stringResource(resId, value))
        }
    }
}
