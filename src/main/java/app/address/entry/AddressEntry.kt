package app.address.entry

import app.logging2.Logger2
import app.offramp.AddressInput
import app.offramp.WithdrawState
import app.state2.AppState
import app.store.BaseViewStore
import app.store.Store
import com.lanbetor.R
import com.lanbetor.common.util.Strings
import kotlinx.coroutines.flow.StateFlow

/** The address step's view state. */
sealed interface ClaimMode {
    /**
     * [placeholderText] is the typed address, [prefillAddress] the field's hint; continue is
     * pressable while [isValid] (an address is typed); [errorMessage] shows while [hasError] (the
     * address was checked and refused).
     */
    data class Loaded(
        val screenTitle: String,
        val title: String,
        val placeholderText: String,
        val buttonTitle: String,
        val errorMessage: String,
        val isValid: Boolean,
        val hasError: Boolean,
        val prefillAddress: String,
    ) : ClaimMode
}

/** Maps the withdraw slice's typed address and its check onto the address step. */
class AddressEntryMapper(private val getString: Strings) {
    fun map(state: WithdrawState): ClaimMode = ClaimMode.Loaded(
        screenTitle = getString.getString(R.string.Wallet_Withdraw_Screen_Title),
        title = getString.getString(R.string.Wallet_Withdraw_Address_Title),
        placeholderText = state.addressInput.value,
        buttonTitle = getString.getString(R.string.Wallet_Withdraw_Continue_Button),
        errorMessage = getString.getString(R.string.Wallet_Withdraw_Address_Invalid_Error),
        isValid = state.addressInput.value.isNotBlank(),
        hasError = state.addressInput.status == AddressInput.AddressInputStatus.InvalidStatus,
        prefillAddress = getString.getString(R.string.Wallet_Withdraw_Address_Placeholder),
    )
}

/** The address step's view store: the mapped state, and the events the screen sends. */
class AddressEntryViewModel(
    mapper: AddressEntryMapper,
    store: Store<AppState>,
    providerStateSelector: (AppState) -> WithdrawState,
    logger: Logger2,
) : BaseViewStore<ClaimMode, AppState>(
    store = store,
    logger = logger,
    initState = { mapper.map(providerStateSelector(it)) },
    stateSelector = { mapper.map(providerStateSelector(it)) },
) {
    val state: StateFlow<ClaimMode> get() = stateHolder

    fun send(event: Any) = dispatch(event)
}
