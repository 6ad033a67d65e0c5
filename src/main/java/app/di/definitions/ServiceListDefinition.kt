/*
 * Assembles the SendReducer from six reducers and a BitcoinAddressValidator, all resolved by type
 * from the given Scope. Each reducer type in the list is constructed by another definition here:
 * AmountReducer by ProductDefinition, TransactionReducer by FeatureServiceDefinition,
 * ContactsPermissionReducer by EventServiceDefinition, RecipientsReducer by
 * WalletServiceDefinition, PaymentStateReducer by ChannelDefinition and PaymentReducer by
 * ProviderDefinition.
 */
package app.di.definitions

import amount.AmountReducer
import app.bloc.Reducer
import app.contacts2.BitcoinAddressValidator
import app.send.SendReducer
import app.send.state.PaymentState
import org.koin.core.scope.Scope
import kotlin.collections.listOf
import kotlin.jvm.functions.Function2
import payment.contacts.ContactsPermissionReducer
import payment.recipient.RecipientsReducer
import payment.actions.PaymentStateReducer
import payment2.PaymentReducer
import app.transaction.send.TransactionReducer
import org.koin.core.parameter.ParametersHolder
import app.di.callforms.get

object ServiceListDefinition : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(
            it: Scope,
            params: ParametersHolder
    ): Any {
        // The list is typed Reducer<in PaymentState>, so each entry only has to accept
        // PaymentState or one of its supertypes. SendReducer receives the reducers in the order
        // listed.
        return SendReducer(
            listOf<Reducer<in PaymentState>>(
                it.get(null, AmountReducer::class, null),
                it.get(null, TransactionReducer::class, null),
                it.get(null, ContactsPermissionReducer::class, null),
                it.get(null, RecipientsReducer::class, null),
                it.get(null, PaymentStateReducer::class, null),
                it.get(null, PaymentReducer::class, null)
            ),
            it.get(null, BitcoinAddressValidator::class, null),
        )
    }
}
