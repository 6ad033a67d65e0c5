/*
 * Registers the payment flow's Koin graph: screen view models keyed by route, shared stores,
 * mappers and reducers as singletons, and the contacts source. Koin resolves each bare get() by
 * the type the constructor expects at that position, and qualified gets also by name. Argument
 * order in each constructor call therefore decides which dependency each parameter receives.
 * Singletons are built lazily on first request and then reused by every consumer that injects
 * them.
 */
package app.di.definitions

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.dsl.new
import org.koin.core.qualifier.named
import org.koin.dsl.module
import contacts.ContactsLoader
import app.contacts2.ContactsDataSource
import p2p.contacts.ContactPermissionTextProvider
import payment.actions.PaymentStateReducer
import payment.amount.AmountSelectionViewModel
import payment.amount.store.AmountSelectionStore
import payment.confirm.PaymentConfirmViewModel
import payment.confirm.store.PaymentConfirmStore
import payment.contacts.ContactsPermissionViewModel
import payment.contacts.ContactsPermissionReducer
import payment.contacts.store.ContactsPermissionStore
import payment.home.PaymentHomeViewModel
import payment.mapper.PaymentStateMapper
import payment.recipient.RecipientsReducer
import app.recipient.mapper.AddressItemMapper
import app.recipient.mapper.EnsItemMapper
import app.recipient.mapper.ContactItemMapper
import app.recipient.mapper.RecipientSearchMapper
import recipients.RecipientsViewMapper
import payment.state.PaymentStateHolder
import payment.success.PaymentSuccessViewModel
import payment.success.store.PaymentSuccessStore
import payment.summary.TransactionSummaryMapper
import payment.token.TokenSelectionViewModel
import payment.token.store.TokenSelectionStore
import app.transaction.send.TransactionReducer
import app.bloc.Reducer
import app.send.SendReducer
import app.send.state.PaymentState
import payment2.PaymentReducer
import amount.AmountReducer

// Screen view models are qualified by their navigation route.
// Definitions built with new() resolve every constructor parameter from the scope.
val paymentModule = module {
    // The qualifier is matched as an exact string, so a lookup must pass this route with its
    // placeholders unfilled, not a route carrying real values.
    viewModel(named("home/payment?tokenSymbol={TOKEN_SYMBOL}&selectedAddress={SELECTED_ADDRESS}")) {
        // it holds the parameters given at injection and is forwarded unchanged; the cast throws
        // ClassCastException at creation if the returned object is not that type.
        PaymentViewModelDefinition(this, it) as PaymentHomeViewModel
    }
    viewModel(named("payment/amount-selection")) { PermissionViewModelDefinition(this, it) as AmountSelectionViewModel }
    // As a single, only the parameters supplied on first resolution reach this instance; later
    // callers get the cached object and their parameters are not used.
    single { PermissionViewModelDefinition(this, it) as AmountSelectionStore }
    // The third argument resolves by qualifier; with no definition under "payment-state-selector"
    // in the loaded modules, creation fails at resolution time.
    viewModel(named("payment/confirm")) { PaymentConfirmViewModel(get(), get(), get(named("payment-state-selector")), get()) }
    single { PaymentConfirmStore(get(), get(), get(named("payment-state-selector")), get()) }
    viewModel(named("payment/contacts-permission")) {
        ContactsPermissionViewModel(get(), get(), get())
    }
    viewModel(named("payment/token-selection")) {
        TokenSelectionViewModel(get(), get(), get(named("payment-state-selector")), get())
    }
    viewModel(named("payment/success")) {
        PaymentSuccessViewModel(get(), get(), get(), get(named("payment-state-selector")))
    }
    single { PaymentSuccessStore(get(), get(), get(), get(named("payment-state-selector"))) }
    single { new(::RecipientSearchMapper) }
    single { new(::EnsItemMapper) }
    single { new(::AddressItemMapper) }
    single { new(::RecipientsViewMapper) }
    single { new(::ContactItemMapper) }
    single { TokenSelectionStore(get(), get(), get(named("payment-state-selector")), get()) }
    single { PaymentViewModelDefinition(this, it) as PaymentStateHolder }
    single { new(::TransactionReducer) }
    single { new(::TransactionSummaryMapper) }
    single { new(::PaymentStateReducer) }
    single { new(::ContactsPermissionReducer) }
    single { new(::PaymentStateMapper) }
    single { new(::RecipientsReducer) }
    single { ProductDefinition(this, it) as AmountReducer }
    single { ProviderDefinition(this, it) as PaymentReducer }
    // The store's bloc runs the send flow's reducer (ServiceListDefinition: the amount reducer and
    // the reducers above as its children) on AppState.paymentState.
    single<Reducer<*>>(named<PaymentState>()) { ServiceListDefinition(this, it) as SendReducer }
    single { new(::ContactsPermissionStore) }
    single { new(::ContactPermissionTextProvider) }
    // Bound to the interface type only, so injection must ask for ContactsDataSource rather than
    // ContactsLoader.
    single<ContactsDataSource> { new(::ContactsLoader) }
}
