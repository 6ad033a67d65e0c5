/*
 * Maps incoming payment-screen actions onto store effects, either as immediate dispatches of fixed
 * objects or as launched coroutines that query wallet data and recipient search, then dispatch
 * their outcome. Two paths share one flow: each rejects the user's own wallet address, builds a
 * search request from both contact lists in the current state, and wraps the response in a loaded
 * search result. Recording the first contacts-permission grant is the one piece of state kept
 * outside `PaymentState`.
 */
package payment.recipient

import app.logging2.LogFormatter
import com.lanbetor.R
import com.lanbetor.common.util.Strings
import app.contacts2.ContactsFetchSource
import app.contacts2.SearchRecipientsUseCase
import app.contacts2.SplitContactsUseCase
import effects.Effects
import app.identity.query.WalletAddressQuery
import app.logging2.LogTag
import app.logging2.Logger2
import app.backup.flow.NavigationAction
import permission.PermissionResult
import permission.PermissionStore
import app.permissions2.PermissionAction
import app.bloc.ReducerOf as Reducer
import app.send.state.PaymentState
import app.send.state.SearchState
import app.send.state.SendAction.ContactsAction
import app.store.middleware.EffectScope
import app.store.middleware.StoreEffect
import app.text.AddressUtils
import app.wallet4.UserWalletSource

/**
 * Actions arrive typed as `Any`, so anything not matched below, including unrelated action types,
 * falls through to `StoreEffect.NoEffect`.
 */
class RecipientsReducer(
    val contactsQuery: ContactsFetchSource,
    val markLanbetorContacts: SplitContactsUseCase,
    private val walletTokens: UserWalletSource,
    private val searchForRecipients: SearchRecipientsUseCase,
    private val permissionStore: PermissionStore,
    val getString: Strings,
    val logger: Logger2,
    private val myWalletAddressQuery: WalletAddressQuery
) : Reducer<PaymentState, Any> {

    /**
     * Compares the normalized input with the value returned by the wallet address query; each call
     * runs the query again, which is why it needs an `EffectScope` and is only used inside
     * launched effects.
     */
    private suspend fun EffectScope.isMyAddress(address: String): Boolean {
        return AddressUtils.normalize(address) == myWalletAddressQuery.execute().unwrap().value
    }

    /**
     * Launched blocks capture the `state` passed to this call, so they read that snapshot rather
     * than any state produced while they run.
     */
    override fun reduce(state: PaymentState, action: Any): StoreEffect {
        return when (action) {
            is ContactsAction.ContactsRefreshed -> Effects.merge(
                Effects.dispatch(RecipientSelectionRouteFactory),
                Effects.dispatch(RecipientErrorState)
            )

            is ContactsAction.SearchTermChanged -> Effects.launch {
                // Checked before searching, so entering one's own address dispatches only the
                // error and no search result; `return@launch` makes that error effect the block's
                // result.
                if (isMyAddress(action.term)) {
                    return@launch Effects.dispatch {
                        ContactsAction.OnError(
                            getString.get(R.string.P2P_Sending_To_Yourself_Error)
                        )
                    }
                }
                // The search runs over both contact lists already held in state, filtered by the
                // new term rather than a stored one.
                val contacts = SearchRecipientsUseCase.Request(
                    lanbetor = state.contactsOnAcme,
                    notLanbetor = state.contactsNotOnAcme,
                    queryTerm = action.term
                )
                val response = searchForRecipients.execute(contacts).unwrap()

                Effects.dispatch {
                    ContactsAction.OnQueryResult(
                        SearchState.SearchResult.Loaded(
                            contactsOnAcme = response.lanbetor,
                            contactsNotOnAcme = response.notLanbetor,
                            address = response.address,
                            ens = response.ens
                        )
                    )
                }
            }

            is ContactsAction.InviteContact -> Effects.launchResult(
                InviteContactEffect(
                    reducer = this,
                    phoneNumber = action.phoneNumber
                )
            )

            // Matched without `is` because this action is a single object compared by equality, as
            // are `ContactsCleared` and `InviteSent`.
            ContactsAction.OnContactsPermissionDenied -> Effects.launch(
                ContactsPermissionDeniedEffect(
                    reducer = this
                )
            )

            is ContactsAction.RequestContactsPermission -> Effects.launchResult {
                logger.log(
                    LogFormatter.format(
                        LogTag.PaymentTag,
                        "Load wallet tokens"
                    )
                )
                // On this action the code only logs and loads wallet tokens; just the `tokens`
                // list of the result is forwarded in `WalletTokensLoaded`.
                val tokens = walletTokens.execute().bind()
                Effects.dispatch { ContactsAction.WalletTokensLoaded(tokens.tokens) }
            }

            is ContactsAction.PublicContactSelected -> Effects.dispatch(ClearRecipientState)

            is ContactsAction.PrivateContactSelected -> Effects.dispatch(ContactsPageTitle)

            is ContactsAction.OnPolygonPrivateLanbetorAddressSelection,
            is ContactsAction.OnPolygonPublicLanbetorAddressSelection -> Effects.dispatch(IdleRecipientState)

            is ContactsAction.OnExternalAddressSelection -> Effects.dispatch(InvitePageTitle)

            is ContactsAction.OnNotSupportedAddressSelection -> {
                // Long messages are cut to 30 characters
                val message = if (action.message.length > 30) action.message.take(30) + "..." else action.message
                // For example, a 45-character message becomes its first 30 characters plus "...",
                // 33 in total, while a message of exactly 30 characters is shown unchanged.
                Effects.dispatch {
                    NavigationAction.ShowMessage(message)
                }
            }

            is ContactsAction.OnPublicEnsSelection -> Effects.dispatch(DismissedRecipientState)

            is ContactsAction.OnPrivateEnsSelection -> Effects.dispatch(ContactsPageSubtitle)

            is ContactsAction.OnExternalEnsSelection -> Effects.dispatch(InvitePageSubtitle)

            ContactsAction.ContactsCleared -> Effects.dispatch(ProfilePageTitle)

            ContactsAction.InviteSent -> Effects.dispatch(SearchingRecipientState)

            is PermissionAction.PermissionRequestResult -> {
                // All three conditions must hold (a read-contacts result, granted, and this
                // screen's request tag); denials and results for other tags or permissions produce
                // no effect.
                when {
                    // Only a granted contacts permission requested from this screen is handled
                    action.permission is PermissionResult.ReadContactsResult && action.permission.isGranted && action.requestTag == "payment/recipient-selection" -> {
                        // The first recorded grant records access and emits two merged dispatches;
                        // every later grant only dispatches `EmptyRecipientState`. Recording
                        // happens during `reduce`, before either effect runs.
                        if (permissionStore.isContactsAccessRecorded()) {
                            Effects.dispatch(EmptyRecipientState)
                        } else {
                            permissionStore.recordContactsAccess()
                            Effects.merge(
                                Effects.dispatch(NoRecipientsState),
                                Effects.dispatch(ContactsStyleDefault)
                            )
                        }
                    }

                    else -> StoreEffect.NoEffect
                }
            }

            is ContactsAction.PhonebookContactsLoaded -> {
                // Reruns the same self-check and search as a term change, but uses the input
                // already stored in `state.searchState`, so results refresh without the user
                // typing again.
                Effects.launch {
                    if (isMyAddress(state.searchState.input)) {
                        return@launch Effects.dispatch {
                            ContactsAction.OnError(
                                getString.get(R.string.P2P_Sending_To_Yourself_Error)
                            )
                        }
                    }
                    val contacts = SearchRecipientsUseCase.Request(
                        lanbetor = state.contactsOnAcme,
                        notLanbetor = state.contactsNotOnAcme,
                        queryTerm = state.searchState.input
                    )
                    // The response's four parts (both contact groups, address and ens) are copied
                    // field by field into `SearchState.SearchResult.Loaded`, matching the
                    // term-change path.
                    val response = searchForRecipients.execute(contacts).unwrap()

                    Effects.dispatch {
                        ContactsAction.OnQueryResult(
                            SearchState.SearchResult.Loaded(
                                contactsOnAcme = response.lanbetor,
                                contactsNotOnAcme = response.notLanbetor,
                                address = response.address,
                                ens = response.ens
                            )
                        )
                    }
                }
            }

            is ContactsAction.ContactsSearchStarted -> Effects.dispatch(ResetRecipientState)

            else -> StoreEffect.NoEffect
        }
    }
}
