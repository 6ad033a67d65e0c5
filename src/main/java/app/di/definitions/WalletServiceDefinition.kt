/*
 * Builds a RecipientsReducer from eight dependencies resolved by type in the given Scope: contacts
 * fetching, contact splitting, wallet tokens, recipient search, permissions, strings, logging and
 * a WalletAddressQuery. ServiceListDefinition looks up RecipientsReducer as the fourth entry of
 * the SendReducer list.
 */
package app.di.definitions

import app.contacts2.ContactsFetchSource
import app.contacts2.SearchRecipientsUseCase
import app.contacts2.SplitContactsUseCase
import app.identity.query.WalletAddressQuery
import app.logging2.Logger2
import app.wallet4.UserWalletSource
import com.lanbetor.common.util.Strings
import org.koin.core.scope.Scope
import kotlin.jvm.functions.Function2
import payment.recipient.RecipientsReducer
import permission.PermissionStore
import org.koin.core.parameter.ParametersHolder
import app.di.callforms.get

object WalletServiceDefinition : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(
            it: Scope,
            params: ParametersHolder
    ): Any {
        // Several parameters are named for their role, not their type. ContactsFetchSource goes to
        // contactsQuery, SplitContactsUseCase to the contact-marking parameter, UserWalletSource
        // to walletTokens and SearchRecipientsUseCase to searchForRecipients. PermissionStore is
        // the same type EventServiceDefinition gives to ContactsPermissionReducer.
        return RecipientsReducer(
            contactsQuery = it.get(ContactsFetchSource::class, null, null),
            markLanbetorContacts = it.get(SplitContactsUseCase::class, null, null),
            walletTokens = it.get(UserWalletSource::class, null, null),
            searchForRecipients = it.get(SearchRecipientsUseCase::class, null, null),
            permissionStore = it.get(null, PermissionStore::class, null),
            getString = it.get(Strings::class, null, null),
            logger = it.get(null, Logger2::class, null),
            myWalletAddressQuery = it.get(WalletAddressQuery::class, null, null)
        )
    }
}
