/*
 * Maps phone-number screen events to store effects without changing state itself. A phone-number
 * change runs a suspend country lookup alongside an immediate update action. The continue event
 * captures values from the current state and saves them in a launched effect. Ready and
 * DorbeFenUserDataLoaded delegate to helper objects, which receive the reducer itself and call
 * back into its internal members: the two providers, findCountryOptions and
 * saveVirtualUserAddresses.
 */
package app.p2p.address

import app.bloc.Reducer
import effects.Effects.action as actionEffect
import effects.Effects.combine as combineEffects
import effects.Effects.launch as launchEffect
import effects.Effects.suspendEffect
import app.functional.Either
import app.offramp.WalletEvent as P2PAddressEvent
import app.offramp.WithdrawState as P2PAddressState
import app.dorbefen.SetVirtualUserSecretUseCase
import app.dorbefen.SetVirtualUserTokenUseCase
import app.dorbefen.VirtualUserSecretProvider
import app.dorbefen.VirtualUserTokenProvider
import app.store.middleware.StoreEffect
import app.store.middleware.StoreEffect.NoEffect
import com.lanbetor.domain.common.error.EmbeddedCountriesError
import countries2.GetCountryByPhoneNumber

/**
 * The two providers are internal so the helper objects can read stored values. The two setters are
 * private and are used only by saveVirtualUserAddresses.
 */
class P2PAddressReducer(
    private val countryFromPhoneNumber: GetCountryByPhoneNumber,
    internal val getDorbeFenUserAddress: VirtualUserTokenProvider,
    internal val getDorbeFenUserSupportAddress: VirtualUserSecretProvider,
    private val setDorbeFenUserAddress: SetVirtualUserTokenUseCase,
    private val setDorbeFenUserSupportAddress: SetVirtualUserSecretUseCase
) : Reducer<P2PAddressState> {
    /**
     * Any action not matched here, including OnUsernameChange, yields NoEffect. The state argument
     * is read only for PhoneNumberClear.
     */
    override fun reduce(
        state: P2PAddressState,
        action: Any
    ): StoreEffect =
        when (action) {
            is P2PAddressEvent.InputChange.OnPhoneNumberChange -> {
                val findCountryEffect =
                    suspendEffect {
                        // A blank or whitespace-only number skips SaveCountrySuspend entirely,
                        // while the update action below is still dispatched.
                        if (action.value.isNotBlank()) {
                            SaveCountrySuspend(this@P2PAddressReducer, action)()
                        } else {
                            NoEffect
                        }
                    }

                val updatePhoneNumberEffect =
                    actionEffect(CountryCodeItemFactory(action))

                // Both effects are combined, so a single keystroke produces the lookup and the
                // update action together.
                combineEffects(findCountryEffect, updatePhoneNumberEffect)
            }
            is P2PAddressEvent.InputChange.OnUsernameChange -> {
                NoEffect
            }
            // The screen's country picker: the country screen is tracked, then the picker starts.
            P2PAddressEvent.InputChange.UsernameClear -> combineEffects(
                actionEffect(DefaultCountryFactory),
                actionEffect(MpesaPhoneFieldFactory)
            )
            // The screen's continue button. Both values are taken from the state passed to reduce,
            // so the launched effect saves what was current when the event arrived, then goes back.
            P2PAddressEvent.InputChange.PhoneNumberClear -> {
                val virtualState = state.dorbeFen
                // userAddress holds fullPhoneNumber and supportAddress holds userName, and
                // SubmitVerificationSuspend receives them in that order.
                val userAddress = virtualState.fullPhoneNumber
                val supportAddress = virtualState.userName

                launchEffect {
                    SubmitVerificationSuspend(this@P2PAddressReducer, userAddress, supportAddress)()
                }
            }
            // Both stored values are read before the view gets them in a single DorbeFenUserDataLoaded.
            P2PAddressEvent.Ready -> suspendEffect {
                // Unlike the other helpers, this one is invoked with the suspend effect's receiver
                // as its argument.
                BuildPhoneNumberSuspend(this@P2PAddressReducer)(this)
            }
            // The phone number screen is shown.
            P2PAddressEvent.Success -> actionEffect(EmptyCountryListFactory)
            is P2PAddressEvent.DorbeFenUserDataLoaded -> suspendEffect {
                ResolveDialCodeSuspend(this@P2PAddressReducer, action)()
            }
            else -> NoEffect
        }

    /**
     * Resolves a country from the full number and returns one action for any error. For a found
     * country, it returns three combined actions.
     */
    internal suspend fun findCountryOptions(phoneNumberWithDialCode: String): StoreEffect =
        when (val country =
            countryFromPhoneNumber(GetCountryByPhoneNumber.Request(phoneNumberWithDialCode))) {
            is Either.Left -> when (country.value) {
                is EmbeddedCountriesError.PhoneNumberNotContainingCountryCode -> {
                    // With no detectable dial code, the regex is tested on the whole input. A
                    // match sends CountryListFactory, and a miss sends SelectedCountryFactory.
                    if (PhoneNumberRegex.regex.matches(phoneNumberWithDialCode)) {
                        actionEffect(CountryListFactory)
                    } else {
                        actionEffect(SelectedCountryFactory)
                    }
                }
                else -> actionEffect(ErrorResultFactory(country.value))
            }
            is Either.Right -> {
                val setCountry =
                    actionEffect(CountryItemFactory(country.value))
                val setFoundCountry =
                    actionEffect(PrefixStrippedFactory(country.value, phoneNumberWithDialCode))
                // removePrefix strips only a leading match. For example, "+12345" with dial code
                // "+12" leaves "345". A number not starting with the dial code stays whole.
                val phoneNumberWithoutPrefix =
                    phoneNumberWithDialCode.removePrefix(country.value.dialCode)

                // This is the same regex choice as the error branch, but applied to the number
                // with its dial code removed.
                val hideProgressBar =
                    if (PhoneNumberRegex.regex.matches(phoneNumberWithoutPrefix)) {
                        actionEffect(CountryListFactory)
                    } else {
                        actionEffect(SelectedCountryFactory)
                    }

                // The selected country, the prefix-stripped number and the regex-chosen action go
                // out together as one combined effect.
                combineEffects(setCountry, setFoundCountry, hideProgressBar)
            }
        }

    /**
     * Writes fullP2PAddress through the token use case and then phoneNumber through the secret use
     * case. The calls run in sequence, so if the first throws, the second is never reached.
     */
    internal suspend fun saveVirtualUserAddresses(
        fullP2PAddress: String,
        phoneNumber: String
    ) {
        setDorbeFenUserAddress(fullP2PAddress)
        setDorbeFenUserSupportAddress(phoneNumber)
    }
}
