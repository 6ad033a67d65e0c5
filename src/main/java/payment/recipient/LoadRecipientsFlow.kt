/*
 * Loads phonebook contacts through the reducer, splits them into registered and unregistered
 * groups, and dispatches both as one PhonebookContactsLoaded action.
 */
package payment.recipient

import app.functional.Either
import app.send.state.SendAction
import app.store.middleware.EffectScope as ResultScope
import app.store.middleware.StoreEffect
import effects.Effects

data class LoadRecipientsFlow(
    val reducer: RecipientsReducer
) {
    suspend fun load(scope: ResultScope): StoreEffect.Action {
        val contactsResult = reducer.contactsQuery()
        // The contacts result is unwrapped inside the caller's scope, which is why load takes that
        // scope.
        val contacts = with(scope) { contactsResult.unwrap() }

        val markedContactsResult = reducer.markRegisteredContacts(contacts)
        return when (markedContactsResult) {
            is Either.Left -> {
                Effects.dispatch {
                    SendAction.ContactsAction.PhonebookContactsLoaded(
                            emptyList(),
                            contacts
                    )
                }
            }

            is Either.Right -> {
                val splitContacts = markedContactsResult.value
                Effects.dispatch {
                    SendAction.ContactsAction.PhonebookContactsLoaded(
                            splitContacts.registeredContacts,
                            splitContacts.unregisteredContacts
                    )
                }
            }
        }
    }
}
