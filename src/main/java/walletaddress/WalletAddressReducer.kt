package walletaddress

import app.bloc.Reducer
import app.contacts2.BitcoinAddressValidator
import app.contacts2.EtherAddressValidator
import app.functional.Either
import app.identity.query.WalletAddressQuery
import app.offramp.AddressInput
import app.offramp.WalletEvent
import app.offramp.WithdrawState
import app.store.middleware.StoreEffect
import effects.Effects

/**
 * Checks the address typed on the withdraw address step when the user continues (AddressValidate):
 * it must be an Ethereum or a Bitcoin address, and not the user's own wallet. The outcome goes back
 * as OnAddressValidationCheck: EmptyStatus (no error) or InvalidStatus.
 */
class WalletAddressReducer(
    private val emailAddressValidator: EtherAddressValidator,
    private val phoneNumberValidator: BitcoinAddressValidator,
    private val walletAddressQuery: WalletAddressQuery,
) : Reducer<WithdrawState> {
    override fun reduce(state: WithdrawState, action: Any): StoreEffect =
        when (action) {
            WalletEvent.Address2.AddressValidate -> Effects.launch {
                val address = state.addressInput.value
                val isAddress = unwrap(emailAddressValidator.execute(address)) ||
                    unwrap(phoneNumberValidator.execute(address))
                // Without a loaded wallet address there is nothing to compare with.
                val ownAddress = walletAddressQuery.execute()
                val isOwnAddress = ownAddress is Either.Right &&
                    ownAddress.value.value.value.equals(address, ignoreCase = true)
                WalletEvent.Address2.OnAddressValidationCheck(
                    if (isAddress && !isOwnAddress) {
                        AddressInput.AddressInputStatus.EmptyStatus
                    } else {
                        AddressInput.AddressInputStatus.InvalidStatus
                    }
                )
            }
            else -> StoreEffect.NoEffect
        }
}
