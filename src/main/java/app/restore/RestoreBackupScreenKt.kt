/*
 * Renders the screen for picking a backup to restore, wiring a store-backed route to a stateless
 * screen. AccountPickerRoute collects the store's state, splits it into picker state and account,
 * and turns each user callback into a dispatched action or event. AccountPickerScreen lays out a
 * top bar with the account chip and help button, a headline, and BackupList. In BackupList, the
 * content of the status item, the footer and the bottom button is chosen by the current
 * AccountPickerState variant. Row selection is not held locally: each row reads
 * BackupEntry.isSelected from state and reports taps upward by userId.
 */
package app.restore

import app.state2.AppState
import accountpicker.AccountPickerContract
import accountrecovery.AccountPickerState
import accounts.AccountState
import analytics.AnalyticsEvent
import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import backups.BackupEntry
import backups.BackupLocation
import coil.compose.rememberImagePainter
import com.lanbetor.R
import components.AccessoryContent
import components.ButtonAccessory
import app.ui.components2.CircularLoader
import app.ui.components2.FullScreenLoader
import app.ui.components2.PrimaryButton
import app.ui.components2.SmallLoader
import app.ui.components2.TopBar
import app.ui.components2.VerticalSpacer
import theme.AppColors
import designsystem.mediumLabel
import designsystem.smallBody
import events.UiEvent
import headline.HeadlineText
import help.HelpButton
import app.ui.modifiers.softShadow
import app.store.BaseViewStore
import navigation.NavigationEvent
import org.koin.androidx.compose.koinViewModel
import org.koin.core.qualifier.named

@Composable
fun BackupEncryptedLabel() {
    Text(
        text = stringResource(id = R.string.Restore_Select_Backup_Wallet_Backup_Encrypted),
        color = AppColors.contentPrimary,
        textAlign = TextAlign.Start,
        style = MaterialTheme.typography.subtitle1,
    )
}

/**
 * Rows, status content and footer are items of one LazyColumn, so they scroll together.
 * ContinueButton is drawn in the enclosing Box after the list, so it overlays the list's bottom
 * edge. The 120dp trailing spacer adds scrollable room at the end of the list.
 */
@Composable
fun BackupList(
    state: AccountPickerState,
    onBackupSelected: (String) -> Unit,
    onContinue: () -> Unit,
    onCannotFindBackup: () -> Unit,
) {
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(AppColors.background)
    ) {
        LazyColumn(
            modifier = Modifier
                .align(Alignment.TopCenter)
                .background(AppColors.background),
            verticalArrangement = Arrangement.spacedBy(16.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            item { VerticalSpacer(8.dp) }
            // No key is passed, so rows are identified by their position in state.backups.
            items(state.backups) { backup ->
                BackupItem(backup, onBackupSelected)
            }
            // Both the status and footer items are added for every state, even when they render
            // nothing for the current variant.
            item { BackupStatusContent(state) }
            item { BackupFooter(state, onCannotFindBackup) }
            item { VerticalSpacer(120.dp) }
        }
        ContinueButton(onContinue, state)
    }
}

@Composable
fun BackupLocationLabel(backup: BackupEntry) {
    // The when is used as an expression with no else branch, so every BackupLocation value must
    // have a case here.
    val locationRes = when (backup.location) {
        BackupLocation.LocalAndDrive -> R.string.Restore_Select_Backup_Wallet_Local_and_Drive_backup
        BackupLocation.Drive -> R.string.Restore_Select_Backup_Wallet_Drive_backup
        BackupLocation.Local -> R.string.Restore_Select_Backup_Wallet_Backup_Local
    }
    var text = stringResource(id = locationRes)
    // If createdAt is null, or toDateString yields null, the label is just the location text;
    // otherwise the two are joined with a bullet, as "<location> • <date>".
    val date = backup.createdAt?.toDateString()
    if (date != null) {
        text = "$text \u2022 $date"
    }
    Text(
        text = text,
        color = AppColors.contentSecondary,
        textAlign = TextAlign.Start,
        style = MaterialTheme.typography.smallBody,
    )
}

/**
 * By default the store is resolved from Koin with the "onboarding/account-picker" qualifier.
 * Callers can pass their own BaseViewStore instead.
 */
@Composable
fun AccountPickerRoute(
    viewModel: BaseViewStore<AccountPickerState, AppState> =
        koinViewModel(qualifier = named("onboarding/account-picker")),
) {
    // The emitted value is destructured, so it must provide component1 (picker state) and
    // component2 (account). Reading .value here recomposes the route on each emission.
    val (state, account) = viewModel.stateHolder.collectAsState().value
    // The flag survives recomposition but is recreated as true if the route leaves and re-enters
    // composition.
    var isFirstLaunch by remember { mutableStateOf(true) }

    AccountPickerScreen(
        state = state,
        account = account,
        onAccountClick = { viewModel.dispatch(AccountPickerContract.Action.SelectAccount) },
        onBackupSelected = { userId -> viewModel.dispatch(AccountPickerContract.Action.SelectBackup(userId)) },
        onBack = { viewModel.dispatch(AccountPickerContract.Action.Back) },
        onContinue = { viewModel.dispatch(AccountPickerContract.Action.Continue) },
        onCannotFindBackup = { viewModel.dispatch(AccountPickerContract.Action.CannotFindBackup) },
        onHelp = { viewModel.dispatch(NavigationEvent.OpenHelp) },
    )

    // Keyed on Unit, so this runs when the route enters composition; Init is dispatched before the
    // analytics event.
    LaunchedEffect(Unit) {
        viewModel.dispatch(AccountPickerContract.Action.Init)
        viewModel.dispatch(AnalyticsEvent.RestoreBackupPickerShown)
    }

    // Re-runs whenever account changes. SignedIn dispatches LoadBackups on every such change. A
    // null account returns before the flag is cleared, so the first-launch prompt stays pending.
    // Example: null, then SignedOut triggers SelectAccount; a later SignedOut after SignedIn does
    // not.
    LaunchedEffect(account) {
        when (account) {
            is AccountState.SignedIn -> viewModel.dispatch(AccountPickerContract.Action.LoadBackups)
            // Without a signed-in account, ask for one only the first time.
            AccountState.SignedOut -> if (isFirstLaunch) {
                viewModel.dispatch(AccountPickerContract.Action.SelectAccount)
            }
            null -> return@LaunchedEffect
        }
        // Reached only for SignedIn or SignedOut.
        isFirstLaunch = false
    }
}

/**
 * Stateless: all data comes in through parameters, and every callback defaults to a no-op, so
 * callers may omit any of them.
 */
@Composable
fun AccountPickerScreen(
    state: AccountPickerState,
    account: AccountState?,
    onAccountClick: () -> Unit = {},
    onBackupSelected: (String) -> Unit = {},
    onBack: () -> Unit = {},
    onContinue: () -> Unit = {},
    onCannotFindBackup: () -> Unit = {},
    onHelp: () -> Unit = {},
) {
    Box(
        modifier = Modifier
            .systemBarsPadding()
            .fillMaxSize()
    ) {
        Column(modifier = Modifier.align(Alignment.TopCenter)) {
            // The slot lambda receives a modifier from TopBar; the chip is centred with it, and
            // the help button is pinned to the end.
            TopBar(onBack, 0) { modifier ->
                AccountChip(
                    modifier = modifier.align(Alignment.Center),
                    account = account,
                    onClick = onAccountClick,
                )
                HelpButton(Modifier.align(Alignment.CenterEnd), onHelp)
            }
            VerticalSpacer(36.dp)
            HeadlineText(
                text = stringResource(id = R.string.Restore_Select_Backup_Headline),
                modifier = Modifier.padding(horizontal = 52.dp),
                textAlign = TextAlign.Center,
            )
            BackupList(state, onBackupSelected, onContinue, onCannotFindBackup)
        }
    }
}

@Composable
fun CannotFindBackupButton(onClick: () -> Unit) {
    // The whole full-width row is clickable, not just the text.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable { onClick() },
        horizontalArrangement = Arrangement.Center,
    ) {
        Text(
            text = stringResource(id = R.string.Restore_Select_Backup_Button_Cannot_find_backup),
            modifier = Modifier.align(Alignment.CenterVertically),
            color = AppColors.contentSecondary,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.subtitle1,
        )
    }
}

@Composable
fun CheckmarkBox() {
    Box(
        modifier = Modifier
            .size(20.dp)
            .background(AppColors.contentPrimary, RoundedCornerShape(4.dp))
    ) {
        // The checkmark is tinted with the background colour, so it stands out against the
        // contentPrimary fill of the box.
        Icon(
            painter = painterResource(id = R.drawable.ic_checkmark_thin),
            contentDescription = "Checkmark",
            modifier = Modifier.align(Alignment.Center),
            tint = AppColors.background,
        )
    }
}

/**
 * The BoxScope receiver supplies align(BottomCenter). The second clause alone already excludes
 * Initial and Loading, so the button appears only for BackupsFound, Searching and NoBackups.
 */
@Composable
fun BoxScope.ContinueButton(
    onContinue: () -> Unit,
    state: AccountPickerState,
) {
    if (!(state == AccountPickerState.Initial || state is AccountPickerState.Loading) &&
        (state is AccountPickerState.BackupsFound || state is AccountPickerState.Searching || state is AccountPickerState.NoBackups)
    ) {
        Column(modifier = Modifier.align(Alignment.BottomCenter)) {
            // continueEnabled and isRestoring are read from the base AccountPickerState type, so
            // they exist on every variant.
            val enabled = state.continueEnabled.value
            val isRestoring = state.isRestoring
            // While restoring, the label is empty and a leading loader takes its place.
            val text = if (!isRestoring) {
                stringResource(id = R.string.Restore_Select_Backup_Button_Continue)
            } else {
                ""
            }
            val accessory = if (isRestoring) {
                ButtonAccessory.Leading(AccessoryContent.Custom { ButtonLoadingIndicator() })
            } else {
                ButtonAccessory.None
            }
            PrimaryButton(
                enabled = enabled,
                accessory = accessory,
                text = text,
                onClick = {
                    if (enabled) {
                        onContinue()
                    }
                },
            )
            VerticalSpacer(24.dp)
        }
    }
}

@Composable
fun NoBackupsSection() {
    Box(modifier = Modifier.fillMaxSize()) {
        Column(modifier = Modifier.align(Alignment.TopCenter)) {
            VerticalSpacer(24.dp)
            NoBackupsBox()
            VerticalSpacer(16.dp)
        }
    }
}

@Composable
fun NoBackupsBox() {
    // The 24dp horizontal padding is applied before the background, so the rounded card is inset
    // from both sides of the 212dp-high area. The test tag lets UI tests find this box.
    Column(
        modifier = Modifier
            .testTag("NoBackupsBox")
            .height(212.dp)
            .padding(horizontal = 24.dp)
            .fillMaxSize()
            .background(AppColors.surfaceSecondary, RoundedCornerShape(10.dp))
    ) {
        VerticalSpacer(26.dp)
        NoConnectionIcon(Modifier.align(Alignment.CenterHorizontally))
        VerticalSpacer(16.dp)
        NoBackupsInfo(Modifier.align(Alignment.CenterHorizontally))
    }
}

@Composable
fun NoBackupsInfo(modifier: Modifier) {
    Text(
        text = stringResource(id = R.string.Restore_Select_Backup_Nobackup_info),
        modifier = modifier,
        color = AppColors.contentPrimary,
        textAlign = TextAlign.Center,
        style = MaterialTheme.typography.h3,
    )
}

@Composable
fun NoConnectionIcon(modifier: Modifier) {
    Box(modifier = modifier.size(100.dp)) {
        Image(
            painter = painterResource(id = R.drawable.ic_cloud_disabled),
            contentDescription = "No connection",
        )
    }
}

/**
 * An empty Surface with the same 20dp size and 4dp corners as CheckmarkBox, so toggling selection
 * does not shift the row layout.
 */
@Composable
fun UnselectedIndicator() {
    Surface(
        modifier = Modifier.size(20.dp),
        shape = RoundedCornerShape(4.dp),
        color = AppColors.surface,
        border = BorderStroke(2.dp, AppColors.contentSecondary),
    ) {}
}

@Composable
fun CheckedIndicator() {
    CheckmarkBox()
}

@Composable
fun SelectionIndicator(selected: Boolean) {
    // Fills the row's height and centres the indicator, keeping it vertically centred in the 81dp
    // row.
    Box(
        modifier = Modifier
            .fillMaxHeight()
            .padding(end = 16.dp),
        contentAlignment = Alignment.Center,
    ) {
        if (selected) {
            CheckedIndicator()
        } else {
            UnselectedIndicator()
        }
    }
}

@Composable
fun BackupItem(backup: BackupEntry, onSelect: (String) -> Unit) {
    // The border colour animates between contentPrimary and surface whenever isSelected flips.
    val borderColor by animateColorAsState(
        if (backup.isSelected) AppColors.contentPrimary else AppColors.surface
    )
    val cornerRadius = 12.dp
    // Modifier order matters. The 24dp padding comes first, so the shadow, border and clip wrap
    // the inset card. Clip comes before clickable, so the ripple stays inside the rounded shape.
    // The background is drawn last, inside the clip.
    Row(
        modifier = Modifier
            .height(81.dp)
            .fillMaxWidth()
            .padding(horizontal = 24.dp)
            .softShadow()
            .border(BorderStroke(1.5.dp, borderColor), RoundedCornerShape(cornerRadius))
            .clip(RoundedCornerShape(cornerRadius))
            .clickable { onSelect(backup.userId) }
            .background(AppColors.background),
        horizontalArrangement = Arrangement.SpaceBetween,
    ) {
        Column(
            modifier = Modifier
                .align(Alignment.CenterVertically)
                .padding(start = 16.dp)
        ) {
            BackupEncryptedLabel()
            VerticalSpacer(6.dp)
            BackupLocationLabel(backup)
        }
        SelectionIndicator(backup.isSelected)
    }
}

@Composable
fun BoxScope.AccountChip(
    modifier: Modifier = Modifier,
    account: AccountState?,
    onClick: () -> Unit = {},
) {
    // A signed-in account with a photoUrl gets a remote image through Coil. Without a URL, and for
    // SignedOut or null, the local ic_user drawable is used.
    val icon = when (account) {
        is AccountState.SignedIn -> {
            val avatar = account.photoUrl?.let { rememberImagePainter(data = it) }
            avatar ?: painterResource(id = R.drawable.ic_user)
        }
        AccountState.SignedOut, null -> painterResource(id = R.drawable.ic_user)
    }
    // A signed-in account shows its name; otherwise the chip shows a fixed string resource.
    val name = if (account is AccountState.SignedIn) {
        account.name
    } else {
        stringResource(id = R.string.Settings_Account_Item_iCloud_Backup)
    }
    val cornerRadius = 50.dp
    val chipPadding = 4.dp
    // Padding is set only on start, top and bottom, so the trailing arrow icon reaches the chip's
    // end edge.
    Row(
        modifier = modifier
            .fillMaxHeight()
            .wrapContentWidth()
            .align(Alignment.Center)
            .background(AppColors.surfaceSecondary, RoundedCornerShape(cornerRadius))
            .clip(RoundedCornerShape(cornerRadius))
            .clickable { onClick() }
            .padding(start = chipPadding, top = chipPadding, bottom = chipPadding)
    ) {
        val iconSize = 24.dp
        Image(
            painter = icon,
            contentDescription = "",
            modifier = Modifier
                .size(iconSize)
                .clip(CircleShape),
            contentScale = ContentScale.Crop,
        )
        // weight(1f, fill = false) lets the name shrink and ellipsize on one line when width is
        // tight, while both 24dp icons keep their size.
        Text(
            text = name,
            modifier = Modifier
                .padding(horizontal = 8.dp)
                .wrapContentWidth(Alignment.CenterHorizontally)
                .weight(1f, fill = false)
                .alignByBaseline(),
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = MaterialTheme.typography.mediumLabel.copy(color = AppColors.contentPrimary),
        )
        Image(
            painter = painterResource(id = R.drawable.ic_settings_right),
            contentDescription = null,
            modifier = Modifier.size(iconSize),
        )
    }
}

/**
 * Searching shows a small spinner under the rows, and BackupsFound shows the "cannot find backup"
 * link. Every other state, including any not listed, shows nothing.
 */
@Composable
fun BackupFooter(state: AccountPickerState, onCannotFindBackup: () -> Unit) {
    when (state) {
        is AccountPickerState.Searching -> CircularLoader(modifier = Modifier.size(30.dp), variant = 2)
        is AccountPickerState.BackupsFound -> CannotFindBackupButton(onCannotFindBackup)
        AccountPickerState.Initial, is AccountPickerState.Loading, is AccountPickerState.NoBackups -> Unit
        else -> Unit
    }
}

/**
 * Initial and Loading show FullScreenLoader inside a list item, and NoBackups shows the
 * empty-state card. Searching, BackupsFound and any other state add nothing here, leaving the rows
 * as the only content.
 */
@Composable
fun BackupStatusContent(state: AccountPickerState) {
    when (state) {
        AccountPickerState.Initial, is AccountPickerState.Loading -> FullScreenLoader()
        is AccountPickerState.NoBackups -> NoBackupsSection()
        is AccountPickerState.Searching, is AccountPickerState.BackupsFound -> Unit
        else -> Unit
    }
}

@Composable
fun ButtonLoadingIndicator() {
    Box(
        modifier = Modifier.size(24.dp),
        contentAlignment = Alignment.Center,
    ) {
        SmallLoader(variant = 3)
    }
}
