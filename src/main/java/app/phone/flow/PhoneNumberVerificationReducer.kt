package app.phone.flow

import app.action.AppAction
import app.config.GetUserConfigurationValue
import app.flags.FeatureFlag
import app.bloc.Reducer
import app.logging2.Logger2
import app.navigation4.ModalController
import app.navigation4.ModalController.ModalKind
import app.phone.PhoneNumberUtils
import app.phone.flow.PhoneVerificationEvent.PhoneNumberEvent
import app.phoneverification.PhoneNumberAction
import app.phoneverification.ServiceAction
import app.phoneverification.VerificationCountdown
import app.profile.flow.FlowType
import app.profile.flow.ProfileUpdateTarget
import app.profile.model.SyncState
import app.store.middleware.StoreEffect
import app.usecase.UseCase
import countries2.GetCountryByPhoneNumber
import countries2.GetDefaultCountry
import effects.Effects
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.runBlocking

/**
 * The phone number step of the profile update flow ("update-profile"): the country (the network's
 * by default, or one picked in the country picker), the typed number and its check, asking for the
 * SMS code and going on to the code step, and clearing the number (the delete sheets). The code step
 * is [VerifyPhoneReducer]'s; both run under [ProfileReducer].
 */
class PhoneNumberVerificationReducer(
    /** Asks the backend to send the code to a number. */
    val requestMiddleware: PhoneNumberAction,
    /** Listens for the SMS that brings the code. */
    val awaitCodeUseCase: UseCase,
    val getCurrentCountryForNetwork: GetDefaultCountry,
    private val getCountryByPhoneNumber: GetCountryByPhoneNumber,
    val deleteUserPhoneNumber: ServiceAction,
    val startVerificationCodeResendingCountdown: VerificationCountdown,
    private val phoneNumberUtils: PhoneNumberUtils,
    private val modalController: ModalController,
    val logger: Logger2,
    private val getUserConfigurationValue: GetUserConfigurationValue,
) : Reducer<ProfileState> {

    /** The number to replace as its country (looked up in the embedded countries) and the number after its dial code. */
    private fun splitNumber(number: String): StoreEffect =
        runBlocking { getCountryByPhoneNumber(GetCountryByPhoneNumber.Request(number)) }.getOrNull()?.let { country ->
            Effects.combine(Effects.dispatch { PhoneFlowAction.PhoneNumberAction.UpdateSelectedCountry(country) },
                Effects.dispatch { PhoneNumberEvent.PhoneNumberChanged(PrefixStripper(country).resolve("", number).trim()) })
        } ?: StoreEffect.NoEffect

    override fun reduce(state: ProfileState, action: Any): StoreEffect = when (action) {
        // An update flow with a number to replace may clear it instead; sign-up's step needs one
        // where the is-phone-number-required flag says so (as OnboardingNextStep reads it), else it may be skipped.
        // The number to replace ("+1 2015550123") shows as its country and the number after its dial code.
        is PhoneFlowAction.InitFlow -> Effects.combine(Effects.dispatch(
            BooleanFlagEffect(
                when (val flowType = action.flowType) {
                    is FlowType.UpdatePhoneNumber -> !flowType.deleteEnabled
                    FlowType.DefaultFlow -> getUserConfigurationValue(FeatureFlag.IsPhoneNumberRequiredFlag)
                },
            ),
        ), (action.flowType as? FlowType.UpdatePhoneNumber)?.currentPhoneNumber?.let(::splitNumber) ?: StoreEffect.NoEffect)
        // The page replays its field's first value, which may still be the whole number to replace.
        is PhoneNumberEvent.PhoneNumberChanged if action.phoneNumberValue == (state.flowType as? FlowType.UpdatePhoneNumber)?.currentPhoneNumber ->
            splitNumber(action.phoneNumberValue)
        is PhoneNumberEvent.LoadEnterPhoneNumberPage -> Effects.combine(
            Effects.dispatch(LoadedStateProvider),
            if (action.selectedCountry == null) Effects.launch { with(ConfigLoadingEffect(this@PhoneNumberVerificationReducer)) { invoke() } }
            else StoreEffect.NoEffect,
        )
        is PhoneNumberEvent.PhoneNumberChanged -> Effects.combine(
            Effects.dispatch(TextStateFactory(action)),
            Effects.dispatch(ScreenStateFactory(PhoneNumberEvent.PhoneNumberInvalid(
                if (action.phoneNumberValue.isBlank()) SyncState.Idle
                else phoneNumberUtils.checkValidity(app.profile.model.PhoneNumber.Masked(state.selectedCountry, action.phoneNumberValue)),
            ))),
        )
        // Continue: a number that passes the check is sent for its code, any other shows the number's error.
        is PhoneNumberEvent.PhoneNumberEntered -> when (val validity = phoneNumberUtils.checkValidity(action.phoneNumber)) {
            SyncState.Idle -> Effects.combine(
                Effects.dispatch { PhoneFlowAction.PhoneNumberAction.UpdatePhoneNumberValidity(SyncState.Running.Pending) },
                Effects.dispatch(PhoneNumberValidProvider(action.phoneNumber)),
            )
            else -> Effects.dispatch { PhoneFlowAction.PhoneNumberAction.UpdatePhoneNumberValidity(validity) }
        }
        is PhoneNumberEvent.PhoneNumberValid -> Effects.launch { ActionSuspendLambda(this@PhoneNumberVerificationReducer, action)() }
        // The code was sent: the code step, with the wait before a resend counting down.
        PhoneNumberEvent.PhoneNumberSubmitted -> Effects.combine(
            Effects.dispatch(IdleStateProvider),
            Effects.launch { startVerificationCodeResendingCountdown.execute(); null },
        )
        PhoneNumberEvent.PhoneNumberContinued -> Effects.dispatch(InitialPhoneNumberAction)
        PhoneNumberEvent.PhoneNumberRetried -> Effects.dispatch(CountryPickerProvider.instance)
        PhoneNumberEvent.PhoneNumberDismissed -> Effects.launch { modalController.showSkipPhoneNumberEdit(ModalKind.Sheet.INSTANCE); null }
        is PhoneNumberEvent.PhoneNumberSkipped -> state.callback(ProfileUpdateTarget.Default)
        // Clear asks first; the delete sheet's confirmation clears the number, and success says so in
        // that sheet's place (a sheet opened over a shown one may close with it, taken as its dismissal).
        PhoneNumberEvent.PhoneNumberCleared -> Effects.launch { modalController.showDeletePhoneNumberConfirmation(ModalKind.Sheet.INSTANCE); null }
        PhoneNumberEvent.PhoneNumberCountryReset -> Effects.launch(PhoneFlowSubmitLambda(this))
        PhoneNumberEvent.PhoneNumberFocused -> Effects.launch { modalController.dismissAll(); modalController.showDeletePhoneNumberSuccess(ModalKind.Sheet.INSTANCE); null }
        is AppAction.OverwriteOrCancelModalRequested -> Effects.launch {
            suspendCoroutineUninterceptedOrReturn<Unit> { modalController.showPhoneNumberAlreadyInUse(ModalKind.Sheet.INSTANCE, it, action.restoreOld) }
            null
        }
        else -> StoreEffect.NoEffect
    }
}
