package app.p2p.address

import app.bloc.Reducer
import effects.Effects.action as actionEffect
import effects.Effects.combine as combineEffects
import effects.Effects.launch as launchEffect
import effects.Effects.suspendEffect
import app.functional.Either
import app.p2p.model.P2PAddressEvent
import app.p2p.model.P2PAddressState
import app.dorbefen.SetVirtualUserSecretUseCase
import app.dorbefen.SetVirtualUserTokenUseCase
import app.dorbefen.VirtualUserSecretProvider
import app.dorbefen.VirtualUserTokenProvider
import app.store.middleware.StoreEffect
import app.store.middleware.StoreEffect.NoEffect
import com.lanbetor.domain.common.error.EmbeddedCountriesError
import countries2.GetCountryByPhoneNumber

/**
 * Maps each P2P address event to a store effect. The virtual user token and secret are read
 * through the providers and written through the use cases.
 */
class P2PAddressReducer(
    private val countryFromPhoneNumber: GetCountryByPhoneNumber,
    private val getDorbeFenUserAddress: VirtualUserTokenProvider,
    private val getDorbeFenUserSupportAddress: VirtualUserSecretProvider,
    private val setDorbeFenUserAddress: SetVirtualUserTokenUseCase,
    private val setDorbeFenUserSupportAddress: SetVirtualUserSecretUseCase
) : Reducer<P2PAddressState> {
    override fun reduce(
        state: P2PAddressState,
        action: Any
    ): StoreEffect =
        when (action) {
            is P2PAddressEvent.OnPhoneNumberChange -> {
                val findCountryEffect =
                    suspendEffect {
                        // A blank number skips the country lookup, so only the phone number field
                        // is updated.
                        if (action.phoneNumber.isNotBlank()) {
                            findCountryOptions(action.phoneNumber)
                        } else {
                            NoEffect
                        }
                    }

                val updatePhoneNumberEffect =
                    actionEffect {
                        P2PAddressViewAction.UpdatePhoneNumber(action.phoneNumber)
                    }

                combineEffects(findCountryEffect, updatePhoneNumberEffect)
            }
            is P2PAddressEvent.OnUsernameChange -> {
                NoEffect
            }
            P2PAddressEvent.UsernameClear -> combineEffects(
                actionEffect { P2PAddressViewAction.OpenScanner },
                actionEffect { P2PAddressViewAction.LegacyClearField }
            )
            P2PAddressEvent.PhoneNumberClear -> {
                // Both values are taken from the state passed to reduce, so the launched effect
                // saves what was current when the event arrived.
                val virtualState = state.virtualState
                val userAddress = virtualState.userAddress
                val supportAddress = virtualState.supportAddress

                launchEffect {
                    saveVirtualUserAddresses(userAddress, supportAddress)
                }
            }
            // Both stored values are read before the view gets them in a single SetAddresses.
            P2PAddressEvent.Ready -> suspendEffect {
                val userAddress = getDorbeFenUserAddress()
                val supportAddress = getDorbeFenUserSupportAddress()
                actionEffect { P2PAddressViewAction.SetAddresses(userAddress, supportAddress) }
            }
            P2PAddressEvent.Success -> actionEffect { P2PAddressViewAction.AddMobileNumber(null) }
            is P2PAddressEvent.DorbeFenUserDataLoaded -> suspendEffect {
                findCountryOptions(action.phoneNumber)
            }
            else -> NoEffect
        }

    /**
     * Resolves the country from the number with its dial code. A missing country code is not shown
     * as an error. Any other lookup error is passed to ShowError.
     */
    internal suspend fun findCountryOptions(phoneNumberWithDialCode: String): StoreEffect =
        when (val country =
            countryFromPhoneNumber(GetCountryByPhoneNumber.PhoneNumberRequest(phoneNumberWithDialCode))) {
            is Either.Left -> when (country.value) {
                is EmbeddedCountriesError.PhoneNumberNotContainingCountryCode -> {
                    // With no country code found, the whole input is checked against the regex. A
                    // match adds the number; otherwise only the progress bar is hidden.
                    if (PhoneNumberRegex.regex.matches(phoneNumberWithDialCode)) {
                        actionEffect { P2PAddressViewAction.AddMobileNumber(null) }
                    } else {
                        actionEffect { P2PAddressViewAction.HideProgressBar }
                    }
                }
                else -> actionEffect {
                    P2PAddressViewAction.ShowError(country.value)
                }
            }
            is Either.Right -> {
                val setCountry =
                    actionEffect {
                        P2PAddressViewAction.SetCountry(country.value)
                    }
                val setFoundCountry =
                    actionEffect {
                        P2PAddressViewAction.SetCountrySelectView(
                            country.value,
                            phoneNumberWithDialCode
                        )
                    }
                // For example, a dialCode of "+44" turns "+447700900123" into "7700900123".
                // removePrefix returns the input unchanged when it does not start with the dial
                // code.
                val phoneNumberWithoutPrefix =
                    phoneNumberWithDialCode.removePrefix(country.value.dialCode)

                val hideProgressBar =
                    if (PhoneNumberRegex.regex.matches(phoneNumberWithoutPrefix)) {
                        actionEffect { P2PAddressViewAction.AddMobileNumber(null) }
                    } else {
                        actionEffect { P2PAddressViewAction.HideProgressBar }
                    }

                combineEffects(setCountry, setFoundCountry, hideProgressBar)
            }
        }

    /**
     * The token is written before the secret. If the first call throws, the second never runs.
     */
    internal suspend fun saveVirtualUserAddresses(
        fullP2PAddress: String,
        phoneNumber: String
    ) {
        setDorbeFenUserAddress(fullP2PAddress)
        setDorbeFenUserSupportAddress(phoneNumber)
    }
}
