/*
 * Builds the choose-password onboarding screen for cloud backup, driven by a store that holds a
 * CloudBackupState and takes CloudBackupAction messages. ChoosePasswordScreen keeps the two typed
 * strings locally and forwards each edit, submit, skip and back gesture to the store as an action.
 * It hands the store's state down through ChoosePasswordLayout into ChoosePasswordContent. The
 * state's BackupStatus then picks the button label and icon, the error texts and the field icons.
 * isStatusSettled is shared by the submit button and both text fields.
 */
package app.onboarding

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.Stable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.lanbetor.R
import org.koin.androidx.compose.koinViewModel
import org.koin.core.qualifier.named
import app.cloudbackup.password.CloudBackupAction
import app.cloudbackup.password.CloudBackupState
import app.cloudbackup.password.CloudBackupState.BackupStatus
import cloudbackup.flow.FlowType
import app.modifiers.screenPrimaryColors
import app.modifiers.testableClickable
import app.state2.AppState
import app.store.BaseViewStore
import app.onboarding.phone.state
import app.ui.components2.AppBar
import app.ui.components2.AppBarActionButton
import app.ui.components2.applyTintOff as ApplyTintOff
import app.ui.components2.BackButton
import app.ui.components2.Button
import app.onboarding.SubmitContentState as ContentState
import app.onboarding.SubmitIconPlacement as IconPlacement
import app.ui.components2.IconSource
import app.ui.components2.VerticalSpacer
import app.ui.components2.buttonClickable
import app.ui.components2.drawArcSpinner
import app.ui.compose2.ColorTokens
import app.ui.compose2.LabeledTextField
import app.ui.compose2.ThemeColors
import app.ui.compose2.validationStyle

/**
 * The default store comes from Koin under the "setup-password" qualifier, so a caller only passes
 * a store to swap in a different one.
 */
@Composable
fun ChoosePasswordScreen(
  store: BaseViewStore<CloudBackupState, in AppState> = koinViewModel(
    qualifier = named("setup-password"),
  ),
) {
  val focusManager = LocalFocusManager.current
  val state = store.state.collectAsState().value
  // Both strings survive recomposition but are never read back from the store; the store learns
  // them only through the actions below.
  val password = remember { mutableStateOf("") }
  val repeat = remember { mutableStateOf("") }

  ChoosePasswordLayout(
    state = state,
    onSkip = { store.dispatch(CloudBackupAction.Dismiss) },
    onNext = {
      focusManager.clearFocus(false)
      store.dispatch(CloudBackupAction.ConfirmPassword(password.value, repeat.value))
    },
    onPasswordChanged = {
      password.value = it
      store.dispatch(CloudBackupAction.PasswordChanged(password.value, repeat.value))
    },
    onRepeatChanged = {
      repeat.value = it
      store.dispatch(CloudBackupAction.PasswordChanged(password.value, repeat.value))
    },
    onBack = {
      focusManager.clearFocus(false)
      store.dispatch(CloudBackupAction.Confirm)
    },
  )

  ApplyTintOff()
  // Keyed on Unit, StartBackup is dispatched once each time the screen enters composition, not on
  // every state update.
  LaunchedEffect(Unit) {
    store.dispatch(CloudBackupAction.StartBackup)
  }

  // The system back gesture sends the same Confirm action as the app bar back button, but without
  // clearing focus first.
  BackHandler {
    store.dispatch(CloudBackupAction.Confirm)
  }
}

@Composable
internal fun ChoosePasswordLayout(
  state: CloudBackupState,
  onSkip: () -> Unit = {},
  onNext: () -> Unit = {},
  onPasswordChanged: (String) -> Unit = {},
  onRepeatChanged: (String) -> Unit = {},
  onBack: () -> Unit = {},
) {
  // The outer column holds a fixed app bar above a scrolling body. Only the inner column scrolls,
  // so the bar stays visible when the content is taller than the screen.
  Column(
    modifier = Modifier
      .testableClickable()
      .screenPrimaryColors()
      .background(ColorTokens.Background),
  ) {
    AppBar(
      backgroundColor = ColorTokens.AppBarBackground,
    ) {
      // The bar shows either Skip or Back, never both. Which one appears depends only on
      // state.skipEnabled.
      when {
        state.skipEnabled -> AppBarActionButton(
          text = stringResource(R.string.Onboarding_Choose_Password_Button_Skip),
          onClick = onSkip,
        )
        else -> BackButton(
          onClick = onBack,
        )
      }
    }
    Column(
      modifier = Modifier
        .fillMaxSize()
        .padding(horizontal = 24.dp)
        .verticalScroll(rememberScrollState()),
    ) {
      ChoosePasswordContent(
        state = state,
        onNext = onNext,
        onPasswordChanged = onPasswordChanged,
        onRepeatChanged = onRepeatChanged,
      )
    }
  }
}

@Composable
fun ChoosePasswordContent(
  state: CloudBackupState,
  onNext: () -> Unit = {},
  onPasswordChanged: (String) -> Unit,
  onRepeatChanged: (String) -> Unit,
) {
  // ChoosePasswordSpacing (32dp) separates the top, the heading block, the fields and the button.
  // Fixed 16dp and 24dp gaps are used inside those groups.
  VerticalSpacer(ChoosePasswordSpacing)

  Title(state.flowType)

  VerticalSpacer(16.dp)

  Subtitle(state.flowType)

  VerticalSpacer(ChoosePasswordSpacing)

  // Only this first field receives isError. The repeat field falls back to the default of false,
  // so a Failed status outlines just the password field.
  PasswordTextField(
    labelRes = R.string.Onboarding_Choose_Password_Input_Password,
    onValueChange = onPasswordChanged,
    isError = state.status is BackupStatus.Failed,
    imeAction = ImeAction.Next,
    status = state.status,
  )

  VerticalSpacer(16.dp)

  PasswordTextField(
    labelRes = R.string.Onboarding_Choose_Password_Input_Repeat,
    onValueChange = onRepeatChanged,
    imeAction = ImeAction.Done,
    status = state.status,
  )

  ValidationError(state.status)

  VerticalSpacer(ChoosePasswordSpacing)

  PasswordSubmitButton(
    status = state.status,
    modifier = Modifier.testableClickable(),
    onClick = onNext,
  )

  VerticalSpacer(24.dp)

  // On Failed, the message from ErrorMessage appears below the button, with its own 24dp gap. This
  // is separate from the mismatch text that ValidationError places under the fields.
  when (val status = state.status) {
    is BackupStatus.Failed -> {
      ErrorMessage(status)
      VerticalSpacer(24.dp)
    }

    else -> {
      // No-op
    }
  }
}

@Composable
fun Title(flowType: FlowType) {
  // The when must cover every FlowType because its result is assigned. Adding a new flow type
  // means adding a branch here and in Subtitle.
  val text = when (flowType) {
    FlowType.SetBackup -> stringResource(R.string.Onboarding_Choose_Password_Headline)
    FlowType.Migration -> stringResource(R.string.Cloud_Backup_Migration_Title)
  }

  Text(
    text = text,
    style = MaterialTheme.typography.h2.copy(color = ColorTokens.Primary),
    textAlign = TextAlign.Center,
    modifier = Modifier.fillMaxWidth(),
  )
}

@Composable
fun Subtitle(flowType: FlowType) {
  val text = when (flowType) {
    FlowType.SetBackup -> stringResource(R.string.Onboarding_Choose_Password_Subtext_Android)
    FlowType.Migration -> stringResource(R.string.Cloud_Backup_Migration_Subtitle)
  }

  Text(
    text = text,
    style = MaterialTheme.typography.body1.copy(color = ColorTokens.Primary),
    textAlign = TextAlign.Center,
    modifier = Modifier.fillMaxWidth(),
  )
}

@Composable
fun PasswordSubmitButton(
  status: BackupStatus,
  modifier: Modifier,
  onClick: () -> Unit,
) {
  // Each of the three mappings below covers all five statuses. For example, Done shows an empty
  // label, uses the Loading content state and gets a trailing LoadingIndicator. Disabled shows the
  // success label with the valid icon.
  Button(
    text = when (status) {
      BackupStatus.Loading, BackupStatus.Unknown ->
        stringResource(R.string.Onboarding_Choose_Password_Button_Next)
      is BackupStatus.Failed -> stringResource(R.string.Onboarding_Choose_Password_Button_Error)
      BackupStatus.Done -> ""
      BackupStatus.Disabled -> stringResource(R.string.Onboarding_Choose_Password_Button_Success)
    },
    isDisabled = isStatusSettled(status),
    state = when (status) {
      BackupStatus.Loading, BackupStatus.Unknown, BackupStatus.Done -> ContentState.Loading()
      is BackupStatus.Failed -> ContentState.Error()
      BackupStatus.Disabled -> ContentState.Success()
    },
    minWidth = 0.dp,
    iconPlacement = when (status) {
      BackupStatus.Loading, BackupStatus.Unknown -> IconPlacement.Hidden
      BackupStatus.Done -> IconPlacement.Trailing(IconSource.Content { LoadingIndicator() })
      is BackupStatus.Failed -> IconPlacement.Trailing(IconSource.Drawable(R.drawable.ic_input_invalid))
      BackupStatus.Disabled -> IconPlacement.Trailing(IconSource.Drawable(R.drawable.ic_input_valid))
    },
    onClick = {
      when {
        status == BackupStatus.Unknown -> onClick()
        status is BackupStatus.Failed -> onClick()
        status == BackupStatus.Disabled -> {}
        status == BackupStatus.Loading -> {}
        status == BackupStatus.Done -> {}
      }
    },
    modifier = modifier
  )
}

@Composable
fun ValidationError(status: BackupStatus) {
  // The mismatch message is tied only to the Failed status; the strings themselves are never
  // compared here.
  when (status) {
    is BackupStatus.Failed -> {
      VerticalSpacer(8.dp)
      Text(
        text = stringResource(R.string.Onboarding_Choose_Password_Button_Passwords_Dont_Match_Validation),
        style = MaterialTheme.typography.validationStyle().copy(color = ColorTokens.Error),
        modifier = Modifier
          .fillMaxWidth()
          .padding(horizontal = 8.dp),
      )
    }

    else -> {
      // No-op
    }
  }
}

@Composable
fun PasswordTextField(
  labelRes: Int,
  onValueChange: (String) -> Unit,
  isError: Boolean = false,
  imeAction: ImeAction,
  status: BackupStatus,
) {
  // Each PasswordTextField remembers its own visibility flag. Toggling one field therefore leaves
  // the other unchanged.
  var isPasswordVisible by remember { mutableStateOf(false) }

  val label = stringResource(labelRes)

  LabeledTextField(
    label = label,
    isError = isError,
    isLabelHidden = !isPasswordVisible,
    enabled = true,
    palette = ThemeColors.DarkColors.INSTANCE,
    trailingIcon = {
      if (isStatusSettled(status)) {
        ValidIcon()
      } else {
        PasswordVisibilityToggle(
          isVisible = isPasswordVisible,
          onTogglePasswordVisibility = { isPasswordVisible = !isPasswordVisible },
        )
      }
    },
    onValueChange = {
      onValueChange(it)
    },
    imeAction = imeAction,
  )
}

@Composable
fun PasswordVisibilityToggle(
  isVisible: Boolean,
  onTogglePasswordVisibility: () -> Unit,
) {
  Box(Modifier.fillMaxHeight()) {
    Icon(
      painter = painterResource(
        id = if (isVisible) R.drawable.ic_show else R.drawable.ic_hide,
      ),
      contentDescription = "Toggle password visibility icon",
      modifier = Modifier
        .size(20.dp)
        .align(Alignment.Center)
        .buttonClickable(onClick = { onTogglePasswordVisibility() }),
      tint = ColorTokens.Icon,
    )
  }
}

@Composable
fun ValidIcon() {
  Box(Modifier.fillMaxHeight()) {
    Icon(
      painter = painterResource(id = R.drawable.ic_checkmark_thin),
      contentDescription = "Passwords valid icon",
      modifier = Modifier
        .size(20.dp)
        .padding(4.dp)
        .align(Alignment.Center),
      tint = ColorTokens.Success,
    )
  }
}

@Stable
fun isStatusSettled(status: BackupStatus): Boolean {
  // Returns true for Done, Unknown and Failed, and false for Disabled and Loading. It drives the
  // button's isDisabled flag and chooses between ValidIcon and the visibility toggle.
  return when (status) {
    BackupStatus.Done -> true
    BackupStatus.Unknown, is BackupStatus.Failed -> true
    BackupStatus.Disabled -> false
    BackupStatus.Loading -> false
  }
}

private val ChoosePasswordSpacing = 32.dp
