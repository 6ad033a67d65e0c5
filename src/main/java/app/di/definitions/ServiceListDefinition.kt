package app.di.definitions

import amount.AmountReducer
import app.bloc.Reducer
import app.contacts2.BitcoinAddressValidator
import app.send.SendReducer
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import kotlin.collections.listOf
import kotlin.jvm.functions.Function2
import payment.contacts.ContactsPermissionReducer
import payment.recipient.RecipientsReducer
import payment.actions.PaymentStateReducer
import payment2.PaymentReducer
import app.transaction.send.TransactionReducer

object ServiceListDefinition : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(
            it: Scope,
            params: ParametersHolder
    ): Any {
        // SendReducer receives the reducers in the order listed. AmountReducer,
        // TransactionReducer, ContactsPermissionReducer, RecipientsReducer, PaymentStateReducer
        // and PaymentReducer are built by ProductDefinition, FeatureServiceDefinition,
        // EventServiceDefinition, WalletServiceDefinition, ChannelDefinition and
        // ProviderDefinition.
        return SendReducer(
            listOf<Reducer>(
                it.get(AmountReducer::class, null, null),
                it.get(TransactionReducer::class, null, null),
                it.get(ContactsPermissionReducer::class, null, null),
                it.get(RecipientsReducer::class, null, null),
                it.get(PaymentStateReducer::class, null, null),
                it.get(PaymentReducer::class, null, null)
            ),
            it.get(BitcoinAddressValidator::class, null, null),
        )
    }
}
