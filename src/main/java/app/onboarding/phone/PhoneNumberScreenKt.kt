/*
 * Renders the phone number entry step of a flow and turns each user event into an action
 * dispatched to a PhoneNumberViewStore. PhoneNumberScreen reads the store's state and stops unless
 * the current step is UserEnteringPhoneNumber. It then wires callbacks into the stateless
 * PhoneNumberContent, which lays out the header, texts, input section and primary button. The flow
 * type decides the wording (onboarding or edit number), whether a top bar appears and which link
 * is offered. The input section maps the sync state onto an error flag and a message slot below
 * the field.
 */
package app.onboarding.phone

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.lanbetor.R
import app.country.Country
import app.profile.flow.FlowType
import app.profile.model.PhoneNumber
import app.profile.model.SyncState
import app.state7.StateOverridable
import app.store.PhoneNumberViewStore
import app.phone.flow.PhoneFlowState
import app.ui.common.LinkButton
import app.ui.common.NavigationTopBar
import app.ui.common.spacerWidth
import designsystem.ColorToken
import designsystem.PhoneNumberInput
import designsystem.TypographyToken
import login.ui.HeadingText as Headline
import login.ui.PrimaryButton
import login.ui.ScrollableMainColumn
import login.ui.BodyText as Subtext
import org.koin.androidx.compose.koinViewModel
import org.koin.core.qualifier.named

/**
 * Recomposes on each emission of the store state. The store is resolved from Koin under a named
 * qualifier unless one is passed in, and isVisible reaches only the input field, as its isSkip
 * flag.
 */
@Composable
fun PhoneNumberScreen(
    store: PhoneNumberViewStore = koinViewModel(qualifier = named("enter_phone_number_store")),
    isVisible: Boolean = false,
) {
    val screenState = store.state.collectAsState().value
    // On any other step the screen emits no UI and registers no effect or back handler.
    val userEnteringPhoneNumber =
        screenState.currentStep as? PhoneFlowState.UserEnteringPhoneNumber ?: return

    val flowType = screenState.flowType
    val phoneNumberInput = screenState.phoneNumberInput
    val selectedCountry = screenState.selectedCountry
    val isRequired = screenState.phoneNumberIsRequired
    // Built from this composition's state, so a confirm sends the country and text current when
    // the button was last composed.
    val phoneNumber =
        PhoneNumber.Masked(
            country = selectedCountry,
            landNumber = phoneNumberInput.value,
        )
    // Each change of the text field is dispatched as a PhoneNumberThrottled action carrying the
    // raw string.
    val onInput: (String) -> Unit = {
        store.dispatch(
            PhoneNumberAction.PhoneNumberThrottled(
                input = it,
            ),
        )
    }

    PhoneNumberContent(
        isSkip = isVisible,
        flowType = flowType,
        step = userEnteringPhoneNumber,
        phoneNumber = phoneNumberInput,
        selectedCountry = selectedCountry,
        isRequired = isRequired,
        onInput = onInput,
        onCountryClick = {
            store.dispatch(PhoneNumberAction.OnCountryClicked)
        },
        onConfirm = {
            store.dispatch(
                PhoneNumberAction.OnConfirmClicked(
                    phoneNumber = phoneNumber,
                ),
            )
        },
        onBack = {
            store.dispatch(
                PhoneNumberAction.OnBack(screenState = screenState),
            )
        },
        onSkip = {
            store.dispatch(PhoneNumberAction.OnSkip)
        },
        onClear = {
            store.dispatch(PhoneNumberAction.OnClear)
        },
    )

    // Keyed on Unit, so it runs once when the screen enters composition and not on later
    // recompositions. A blank input dispatches a masked number with an empty land number for the
    // selected country. Text that is already present is replayed through onInput as if it had been
    // typed.
    LaunchedEffect(Unit) {
        if (phoneNumberInput.value.isBlank()) {
            store.dispatch(
                PhoneNumberAction.PhoneNumberThrottled(
                    phoneNumber =
                        PhoneNumber.Masked(
                            country = selectedCountry,
                            landNumber = "",
                        ),
                ),
            )
        } else {
            onInput(phoneNumberInput.value)
        }
    }

    // Outside the default flow the handler is disabled, and system back is left to outer handlers.
    BackHandler(enabled = flowType == FlowType.DefaultFlow) {
        // Back navigation is blocked in the default flow
    }
}

/**
 * Stateless layout of the step. Every event leaves through the callbacks, whose empty defaults let
 * it be composed without a store.
 */
@Composable
fun PhoneNumberContent(
    isSkip: Boolean,
    flowType: FlowType,
    step: PhoneFlowState.UserEnteringPhoneNumber,
    phoneNumber: StateOverridable<String>,
    selectedCountry: Country?,
    isRequired: Boolean,
    onInput: (String) -> Unit = {},
    onCountryClick: () -> Unit = {},
    onConfirm: () -> Unit = {},
    onBack: () -> Unit = {},
    onSkip: () -> Unit = {},
    onClear: () -> Unit = {},
) {
    val focusManager = LocalFocusManager.current
    ScrollableMainColumn(
        header = {
            if (flowType != FlowType.DefaultFlow) {
                // Only flows other than the default get a back arrow. Clearing focus first takes
                // it off the number field before onBack is dispatched.
                NavigationTopBar(
                    onLeftIconClicked = {
                        focusManager.clearFocus(force = false)
                        onBack()
                    },
                )
            }

            SkipOrClearButton(
                flowType = flowType,
                isSkip = isRequired,
                onSkip = onSkip,
                onClear = onClear,
            )
        },
    ) {
        spacerWidth(32f)
        Headline(
            text =
                stringResource(
                    if (flowType == FlowType.DefaultFlow) {
                        R.string.Onboarding_Connect_Number_Headline
                    } else {
                        R.string.Settings_Edit_number_Headline
                    },
                ),
            modifier =
                Modifier.padding(
                    horizontal = 24.dp,
                ),
        )

        spacerWidth(16f)
        Subtext(
            text =
                stringResource(
                    if (flowType == FlowType.DefaultFlow) {
                        R.string.Onboarding_Connect_Number_Subtext
                    } else {
                        R.string.Settings_Edit_number_Subtext
                    },
                ),
            modifier =
                Modifier.padding(
                    horizontal = 24.dp,
                ),
        )

        spacerWidth(32f)
        PhoneNumberInputSection(
            step = step.phoneNumberValidity,
            isSkip = isSkip,
            selectedCountry = selectedCountry,
            phoneNumber = phoneNumber,
            onCountryClick = onCountryClick,
            onInput = onInput,
        )

        spacerWidth(32f)
        // The button's state is taken as is from the step's nextActionState, set by the store.
        PrimaryButton(
            state = step.nextActionState,
            text = {
                stringResource(
                    if (flowType == FlowType.DefaultFlow) {
                        R.string.Onboarding_Connect_Number_Button_Continue
                    } else {
                        R.string.Settings_Edit_number_Button_save
                    },
                )
            },
            onClick = onConfirm,
        )
    }
}

@Composable
fun SkipOrClearButton(
    flowType: FlowType,
    isSkip: Boolean,
    onSkip: () -> Unit = {},
    onClear: () -> Unit = {},
) {
    // In the default flow the skip link appears only when isSkip is false. When updating, the
    // clear link also needs deleteEnabled. Any flow type not matched here shows no link.
    when (flowType) {
        is FlowType.DefaultFlow -> {
            if (!isSkip) {
                LinkButton(
                    text = stringResource(R.string.Onboarding_Connect_Number_Button_Skip),
                    onClick = onSkip,
                )
            }
        }

        is FlowType.UpdatePhoneNumber -> {
            if (flowType.deleteEnabled && !isSkip) {
                LinkButton(
                    text = stringResource(R.string.Settings_Edit_number_Button_clear),
                    onClick = onClear,
                )
            }
        }
    }
}

@Composable
fun ErrorMessage(step: SyncState) {
    // Paused maps to the generic error and Done to the number-specific one. Every other state
    // yields an empty string, which suppresses the Text below.
    val errorText =
        when (step) {
            SyncState.Running.Paused -> stringResource(id = R.string.Generic_Error_Message)
            SyncState.Running.Done -> stringResource(id = R.string.Onboarding_Connect_Number_Error)
            else -> ""
        }

    if (errorText.isNotEmpty()) {
        Text(
            text = errorText,
            style = TypographyToken.caption(MaterialTheme.typography).copy(color = ColorToken.Error),
        )
    }
}

@Composable
fun PhoneNumberInputSection(
    step: SyncState,
    isSkip: Boolean,
    selectedCountry: Country?,
    phoneNumber: StateOverridable<String>,
    onCountryClick: () -> Unit,
    onInput: (String) -> Unit,
) {
    Column {
        // The error flag comes from the sync state, and a null country leaves both the code and
        // the dial code null.
        PhoneNumberInput(
            isError = step.isError(),
            countryCode = selectedCountry?.code,
            dialCode = selectedCountry?.dialCode,
            onCountryClick = onCountryClick,
            onValueChange = onInput,
            value = phoneNumber,
            placeholder = stringResource(R.string.Onboarding_Connect_Number_Input_Value),
            isSkip = isSkip,
        )

        spacerWidth(8f)
        // Idle and Pending get a plain 24 dp spacer. Any other state gets a fixed 26 dp box, which
        // stays empty for states ErrorMessage does not map, so the button below shifts only
        // slightly when the box appears.
        if (
            step !is SyncState.Idle &&
            step !is SyncState.Running.Pending
        ) {
            Box(
                modifier =
                    Modifier
                        .height(26.dp)
                        .padding(start = 8.dp)
                        .padding(bottom = 10.dp),
            ) {
                ErrorMessage(step)
            }
        } else {
            spacerWidth(24f)
        }
    }
}
