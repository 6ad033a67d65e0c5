/*
 * Renders the recipient-selection step of a payment flow with Jetpack Compose: a top bar, a search
 * field, an optional caption and one body chosen by the subtype of the RecipientContent in the
 * view model's state. RecipientSelectionScreen collects that state and passes search edits, back
 * presses and row taps back to the view model as events, clearing keyboard focus before back and
 * row events. RecipientSelectionContent picks the body, and RecipientList lays out sections of
 * contact and address rows. Every row reports its item's action through the same onUserInteraction
 * callback. RecipientStatus drives row visuals: a badge, a dimming overlay, a trailing subtitle, a
 * smaller avatar or a lock icon.
 */
package app.payment.ui3

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import analytics3.Screen
import app.store.StateViewModel
import app.designsystem.AccentColor
import app.designsystem.AvatarInitials
import app.designsystem.BackgroundColor
import app.designsystem.ContentPrimary
import app.designsystem.ContentSecondary
import app.designsystem.DividerColor
import app.designsystem.SearchTextField
import app.designsystem.TitleColor
import app.designsystem.itemCaption
import app.designsystem.itemTitle
import app.ui.theme.themedTextStyle
import app.send.state.SendAction
import app.payment.model.AddressAction
import app.recipients.RecipientContent
import app.recipients.RecipientContent.ContactPermissionMissing
import app.recipients.RecipientContent.UploadingContacts
import app.recipients.RecipientContent.Recipients.Avatar
import app.recipients.RecipientContent.Recipients.Item.Address as AddressItem
import app.recipients.RecipientContent.Recipients.Item.ContactItem as Contact
import app.recipients.RecipientSelectionViewState
import app.payment.model.RecipientStatus
import app.payment.model.SearchFieldState
import app.payment.ui.PaymentTopBar
import app.ui.components2.AppButton
import app.ui.components2.HorizontalSpacer
import app.ui.components2.LoadingIndicator
import app.ui.components2.SystemBarColor as StatusBarColor
import app.ui.components2.VerticalSpacer
import app.ui.components2.rippleClickable
import com.lanbetor.R
import org.koin.androidx.compose.koinViewModel
import org.koin.core.qualifier.named

/**
 * Draws a 52dp circle in the item's background colour with either an icon or initials centred in
 * it, plus a corner badge when the contact is highlighted.
 */
@Composable
fun ContactAvatar(item: Contact) {
    Box(
        modifier = Modifier
            .size(52.dp)
            .background(item.backgroundColor, CircleShape)
    ) {
        // A Drawable with a null tint gets no colour filter, so the icon keeps its own colours; a
        // non-null tint recolours the whole icon.
        when (val avatar = item.avatar) {
            is Avatar.Drawable -> Image(
                painter = painterResource(avatar.iconRes),
                contentDescription = "Wallet icon",
                modifier = Modifier
                    .size(24.dp)
                    .align(Alignment.Center),
                colorFilter = avatar.tint?.let { ColorFilter.tint(it) }
            )
            is Avatar.NameInitials -> Text(
                text = avatar.text,
                modifier = Modifier.align(Alignment.Center),
                style = themedTextStyle(AvatarInitials).copy(color = avatar.color)
            )
        }
        // The badge takes the avatar's own colour, falling back to the item background
        val badgeColor = when (val avatar = item.avatar) {
            is Avatar.Drawable -> avatar.tint ?: item.backgroundColor
            is Avatar.NameInitials -> avatar.color
        }
        // The outer 12dp circle in the screen background colour sits at the bottom-end corner, and
        // the 8dp badge is centred inside it, so (12 - 8) / 2 = 2dp of background rings the badge
        // and separates it from the avatar.
        if (item.status == RecipientStatus.HIGHLIGHTED) {
            Box(
                modifier = Modifier
                    .align(Alignment.BottomEnd)
                    .size(12.dp)
                    .background(BackgroundColor, CircleShape)
            ) {
                Box(
                    modifier = Modifier
                        .size(8.dp)
                        .align(Alignment.Center)
                        .background(badgeColor, CircleShape)
                )
            }
        }
    }
}

/**
 * Renders one contact as a full-width clickable row that sends item.action() to the callback, with
 * avatar, title, optional subtitle and a trailing lock for locked items.
 */
@Composable
fun RecipientRow(item: Contact, isLast: Boolean, onUserInteraction: (AddressAction) -> Unit) {
    Box {
        // Every row gets 20dp above, but only the last row of a section gets 20dp below; the
        // others get 12dp.
        val bottomPadding = if (isLast) 20.dp else 12.dp
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .rippleClickable(onClick = { onUserInteraction(item.action()) })
                .drawWithContent {
                    // The content is drawn first so the dimming rectangle paints on top of the
                    // avatar and text rather than under them.
                    drawContent()
                    // Dimmed items are covered with a half-transparent background
                    if (item.status == RecipientStatus.DIMMED) {
                        // drawWithContent comes before the padding modifiers in the chain, so this
                        // rectangle covers the whole row including its padding, with 12dp rounded
                        // corners.
                        drawRoundRect(
                            color = BackgroundColor.copy(alpha = 0.5f),
                            cornerRadius = CornerRadius(12.dp.toPx(), 12.dp.toPx())
                        )
                    }
                }
                .padding(top = 20.dp, bottom = bottomPadding)
                .padding(horizontal = 20.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            ContactAvatar(item)
            Column(
                modifier = Modifier
                    .weight(1f)
                    .padding(horizontal = 12.dp),
                verticalArrangement = Arrangement.Center
            ) {
                ItemTitle(item.title)
                // The 2dp spacer is emitted only together with the subtitle, so title-only rows
                // keep the title vertically centred with no extra gap.
                if (item.subtitle.isNotEmpty()) {
                    VerticalSpacer(2.dp)
                    ItemSubtitle(item.subtitle)
                }
            }
            LockedState(item)
        }
        // In a contact row, the divider is drawn only under the last row of a section, aligned to
        // the box bottom across the row's bottom padding and inset 20dp on each side.
        if (isLast) {
            Divider(
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .padding(horizontal = 20.dp),
                color = DividerColor,
                thickness = 1.dp
            )
        }
    }
}

/**
 * Emits nothing for any status other than LOCKED, so the row's trailing slot stays empty.
 */
@Composable
fun LockedState(item: Contact) {
    if (item.status == RecipientStatus.LOCKED) {
        LockIcon()
    }
}

/**
 * A highlighted address gets a 46dp avatar instead of the usual 52dp; every other status keeps
 * 52dp.
 */
@Composable
fun AddressAvatar(item: AddressItem) {
    Box(
        modifier = Modifier
            .size(if (item.status == RecipientStatus.HIGHLIGHTED) 46.dp else 52.dp)
            .background(item.backgroundColor, CircleShape)
    ) {
        // The initials are shifted up 2dp, and the line height is set to Unspecified so the text
        // box is sized by the font rather than by the style's line height.
        when (val avatar = item.avatar) {
            is Avatar.Drawable -> Image(
                painter = painterResource(avatar.iconRes),
                contentDescription = "Wallet icon",
                modifier = Modifier
                    .size(24.dp)
                    .align(Alignment.Center),
                colorFilter = avatar.tint?.let { ColorFilter.tint(it) }
            )
            is Avatar.NameInitials -> Text(
                text = avatar.text,
                modifier = Modifier
                    .align(Alignment.Center)
                    .offset(y = (-2).dp),
                style = themedTextStyle(AvatarInitials).copy(
                    color = avatar.color,
                    lineHeight = TextUnit.Unspecified
                )
            )
        }
    }
}

/**
 * Lays out an address like a contact row, with the same padding and click handling, but without
 * the dimming overlay or a subtitle under the title. Status is shown on the trailing side by
 * AddressStatusIndicator.
 */
@Composable
fun AddressRow(item: AddressItem, isLast: Boolean, onUserInteraction: (AddressAction) -> Unit) {
    Box {
        val bottomPadding = if (isLast) 20.dp else 12.dp
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .rippleClickable(onClick = { onUserInteraction(item.action()) })
                .padding(top = 20.dp, bottom = bottomPadding)
                .padding(horizontal = 20.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            AddressAvatar(item)
            Column(
                modifier = Modifier
                    .weight(1f)
                    .padding(horizontal = 12.dp),
                verticalArrangement = Arrangement.Center
            ) {
                ItemTitle(item.title)
            }
            AddressStatusIndicator(item)
        }
        // Address rows put a divider under every row except the last of its section, which is the
        // opposite of the rule in RecipientRow.
        if (!isLast) {
            Divider(
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .padding(horizontal = 20.dp),
                color = DividerColor,
                thickness = 1.dp
            )
        }
    }
}

/**
 * Shows the card for missing contact permission: a centred icon, a description and a button. The
 * button's click sends content.clickAction() through the callback, which RecipientSelectionScreen
 * forwards to the view model after clearing focus.
 */
@Composable
fun ContactPermissionCard(content: ContactPermissionMissing, onButtonClicked: (AddressAction) -> Unit) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 24.dp)
    ) {
        VerticalSpacer(40.dp)
        Image(
            painter = painterResource(content.icon),
            contentDescription = "Contact permission",
            modifier = Modifier.align(Alignment.CenterHorizontally)
        )
        VerticalSpacer(16.dp)
        Text(
            text = content.description,
            modifier = Modifier.padding(horizontal = 24.dp),
            style = MaterialTheme.typography.body2.copy(color = ContentPrimary)
        )
        VerticalSpacer(20.dp)
        AppButton(
            text = content.buttonLabel,
            onClick = { onButtonClicked(content.clickAction()) }
        )
        VerticalSpacer(16.dp)
    }
}

@Composable
fun AddressStatusIndicator(item: AddressItem) {
    // LOCKED puts a lock icon and HIGHLIGHTED puts the address subtitle in the trailing slot;
    // every other status leaves it empty.
    when (item.status) {
        RecipientStatus.LOCKED -> LockIcon()
        RecipientStatus.HIGHLIGHTED -> AddressSubtitle(item)
        else -> {}
    }
}

/**
 * Emits its spacers and row straight into the caller's column with no wrapper, so the 8dp gaps
 * above and below become siblings of the search field and body.
 */
@Composable
fun Caption(text: String) {
    VerticalSpacer(8.dp)
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 24.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The 10dp accent dot is set in by 24dp of row padding plus a 10dp spacer, then followed
        // by 8dp before the text.
        HorizontalSpacer(10.dp)
        Box(
            modifier = Modifier
                .size(10.dp)
                .background(AccentColor, CircleShape)
        )
        HorizontalSpacer(8.dp)
        Text(
            text = text,
            style = MaterialTheme.typography.itemCaption.copy(color = ContentPrimary)
        )
    }
    VerticalSpacer(8.dp)
}

/**
 * The trailing subtitle uses the title typography rather than the caption style used by
 * ItemSubtitle, so it matches the size of the row title.
 */
@Composable
fun AddressSubtitle(item: AddressItem) {
    Text(
        text = item.subtitle,
        style = MaterialTheme.typography.itemTitle.copy(color = ContentPrimary)
    )
}

@Composable
fun LockIcon() {
    Icon(
        painter = painterResource(R.drawable.ic_lock),
        contentDescription = "Lock",
        modifier = Modifier.size(24.dp),
        tint = ContentPrimary
    )
}

/**
 * Places the image 120dp below the caption or search field, with the message centred under it in
 * the secondary content colour.
 */
@Composable
fun NoResultsMessage(content: RecipientContent.NoResults) {
    Column(modifier = Modifier.fillMaxWidth()) {
        VerticalSpacer(120.dp)
        Image(
            painter = painterResource(content.image),
            contentDescription = "Contact permission",
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .size(64.dp)
        )
        VerticalSpacer(16.dp)
        Text(
            text = content.message,
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .padding(horizontal = 24.dp),
            style = MaterialTheme.typography.subtitle2.copy(color = ContentSecondary)
        )
    }
}

@Composable
fun ItemSubtitle(text: String) {
    Text(
        text = text,
        style = MaterialTheme.typography.itemCaption.copy(color = ContentPrimary)
    )
}

/**
 * Flattens sections into one lazy list: each section adds a header item, then one item per entry.
 * For example, sections of 3 and 1 entries produce 2 + 3 + 1 = 6 lazy items.
 */
@Composable
fun RecipientList(content: RecipientContent.Recipients, onUserInteraction: (AddressAction) -> Unit) {
    LazyColumn(
        modifier = Modifier
            .fillMaxSize()
            .padding(horizontal = 24.dp),
        contentPadding = PaddingValues(bottom = 16.dp)
    ) {
        content.sections.forEach { section ->
            item {
                Text(text = section.title)
            }
            // isLast compares against the current section's lastIndex. In a 3-entry section only
            // index 2 is last, and in a 1-entry section index 0 is last, so the padding and
            // divider rules restart in each section.
            val isLast = { index: Int -> index == section.items.lastIndex }
            section.items.forEachIndexed { index, item ->
                item {
                    when (item) {
                        is Contact -> RecipientRow(item, isLast(index), onUserInteraction)
                        is AddressItem -> AddressRow(item, isLast(index), onUserInteraction)
                    }
                }
            }
        }
    }
}

@Composable
fun ItemTitle(text: String) {
    Text(
        text = text,
        style = MaterialTheme.typography.itemTitle.copy(color = TitleColor)
    )
}

/**
 * Takes its view model from Koin under the "payment/recipient-selection" qualifier, which supplies
 * the state stream and accepts all events.
 */
@Composable
fun RecipientSelectionScreen(
    viewModel: StateViewModel<RecipientSelectionViewState> =
        koinViewModel(qualifier = named("payment/recipient-selection"))
) {
    // collectAsState makes the screen recompose whenever the state flow emits a new value.
    val state = viewModel.state.collectAsState().value
    // The focus manager is used to drop focus from the search field, and with it the keyboard,
    // before a back or row event reaches the view model.
    val focusManager = LocalFocusManager.current
    RecipientSelectionContent(
        search = state.search,
        content = state.content,
        onSearchChanged = { viewModel.onEvent(SendAction.ContactsAction.SearchTermChanged(it)) },
        onBackClicked = {
            focusManager.clearFocus()
            viewModel.onEvent(SendAction.RetryClicked)
        },
        onUserInteraction = {
            focusManager.clearFocus()
            viewModel.onEvent(it)
        },
        caption = state.caption,
        searchHint = state.searchHint
    )
    StatusBarColor()
    // Keyed on Unit, this effect runs once when the screen enters composition, not on
    // recomposition, and asks the view model to refresh contacts.
    LaunchedEffect(Unit) {
        viewModel.onEvent(SendAction.ContactsAction.ContactsRefreshed)
    }
    // A separate Unit-keyed effect also runs once per entry into composition and reports the
    // Screen.RecipientSelection event to the view model.
    LaunchedEffect(Unit) {
        viewModel.onEvent(Screen.RecipientSelection)
    }
}

/**
 * Holds no state of its own: it draws only from the values passed in and reports everything
 * through the callbacks, so all changes flow back through the caller.
 */
@Composable
fun RecipientSelectionContent(
    search: SearchFieldState,
    content: RecipientContent,
    onSearchChanged: (String) -> Unit,
    onBackClicked: () -> Unit,
    onUserInteraction: (AddressAction) -> Unit,
    caption: String?,
    searchHint: String
) {
    // The background is applied before the system-bar insets, so it fills behind the status and
    // navigation bars while the content stays inside them.
    Column(
        modifier = Modifier
            .background(BackgroundColor, RectangleShape)
            .statusBarsPadding()
            .navigationBarsPadding()
            .fillMaxSize()
    ) {
        PaymentTopBar(
            onBack = onBackClicked,
            title = { Text(text = stringResource(R.string.payment_recipientSelectionTitle)) }
        )
        VerticalSpacer(20.dp)
        // The field shows search.value from state, so each keystroke goes through onSearchChanged
        // to the view model and comes back only in the next state.
        SearchTextField(
            modifier = Modifier.padding(horizontal = 24.dp),
            value = search.value,
            showClearButton = true,
            leadingIcon = {
                Icon(
                    painter = painterResource(R.drawable.ic_search),
                    contentDescription = "Search",
                    modifier = Modifier
                        .padding(start = 14.dp)
                        .align(Alignment.CenterHorizontally),
                    tint = ContentPrimary
                )
            },
            onValueChange = onSearchChanged,
            imeAction = ImeAction.Done,
            singleLine = true,
            placeholder = searchHint
        )
        // A null caption removes the caption row together with its 8dp spacers.
        if (caption != null) {
            Caption(caption)
        }
        // Chooses the body from the content subtype; Initial and any other subtype not listed
        // render nothing below the search field.
        when (content) {
            is ContactPermissionMissing -> ContactPermissionCard(content, onUserInteraction)
            is UploadingContacts -> ContactPermissionMissingTitle(content)
            is RecipientContent.NoResults -> NoResultsMessage(content)
            is RecipientContent.Recipients -> RecipientList(content, onUserInteraction)
            RecipientContent.Initial -> {}
            else -> {}
        }
    }
}

/**
 * Shown while contacts are being uploaded: a loading indicator 120dp below the search area, the
 * same offset NoResultsMessage uses, with the state's message under it.
 */
@Composable
fun ContactPermissionMissingTitle(content: UploadingContacts) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        VerticalSpacer(120.dp)
        LoadingIndicator()
        VerticalSpacer(16.dp)
        Text(
            text = content.message,
            modifier = Modifier.padding(horizontal = 24.dp),
            style = MaterialTheme.typography.body2.copy(color = ContentPrimary)
        )
    }
}
