package app.di.definitions

import app.contacts2.ContactsFetchSource
import app.contacts2.SearchRecipientsUseCase
import app.contacts2.SplitContactsUseCase
import app.identity.query.WalletAddressQuery
import app.logging2.Logger2
import app.wallet4.UserWalletSource
import com.lanbetor.common.util.Strings
import parameters.InstanceContext
import scope.Scope
import kotlin.jvm.functions.Function2
import payment.recipient.RecipientsReducer
import permission.PermissionStore

object WalletServiceDefinition : Function2<Scope, InstanceContext, Any> {
    override fun invoke(
            it: Scope,
            params: InstanceContext
    ): Any {
        // Named arguments over eight unqualified lookups; splitUnverifiedContactList gets
        // SplitContactsUseCase. PermissionStore and WalletAddressQuery are also requested by
        // EventServiceDefinition and FeatureServiceDefinition.
        return RecipientsReducer(
            fetchSource = it.get(null, ContactsFetchSource::class, null),
            splitUnverifiedContactList = it.get(null, SplitContactsUseCase::class, null),
            userWalletSource = it.get(null, UserWalletSource::class, null),
            searchRecipients = it.get(null, SearchRecipientsUseCase::class, null),
            permissionStore = it.get(null, PermissionStore::class, null),
            strings = it.get(null, Strings::class, null),
            logger = it.get(null, Logger2::class, null),
            walletAddressQuery = it.get(null, WalletAddressQuery::class, null)
        )
    }
}
