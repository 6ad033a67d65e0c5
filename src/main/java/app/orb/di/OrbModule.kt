/*
 * Wires the contact and recipient-search classes into Koin, each as a singleton built on first
 * request, so the order of declarations inside the module does not matter. KeyResolver and
 * ContactsFetcher have no definition here and must come from another loaded module, or resolving
 * any bean that needs them fails.
 */
package app.orb.di

import app.contacts2.AddressRecipientQuery
import app.contacts2.AddressValidator
import app.contacts2.BitcoinAddressValidator
import app.contacts2.ContactsFetchSource
import app.contacts2.ContactsFetcher
import app.contacts2.EnsRecipientQuery
import app.contacts2.EtherAddressValidator
import app.contacts2.SearchContacts
import app.contacts2.SearchRecipientsUseCase
import app.contacts2.SplitContactsUseCase
import app.keys.KeyResolver
import org.koin.dsl.module

val orbModule = module {
    single<ContactsFetchSource> {
        ContactsFetchSource.ContactsFetchSourceImpl(get<ContactsFetcher>())
    }
    single<SearchRecipientsUseCase> {
        SearchRecipientsUseCase.SearchRecipientsUseCaseImpl(
            get<EnsRecipientQuery>(),
            get<AddressRecipientQuery>(),
            get<SearchContacts>(),
            get<BitcoinAddressValidator>(),
            get<EtherAddressValidator>())
    }
    single<BitcoinAddressValidator> { BitcoinAddressValidator.BitcoinAddressValidatorImpl() }
    single<EtherAddressValidator> { EtherAddressValidator.EtherAddressValidatorImpl() }
    // Each untyped get() takes its type from the matching constructor parameter, so these calls
    // need no edits when that constructor's parameter types change, as long as each new type has a
    // definition.
    single<AddressValidator> { AddressValidator.AddressValidatorImpl(get(), get()) }
    single<EnsRecipientQuery> { EnsRecipientQuery.EnsRecipientQueryImpl(get<KeyResolver>()) }
    single<AddressRecipientQuery> {
        AddressRecipientQuery.AddressRecipientQueryImpl(
            get<KeyResolver>()
        )
    }
    single<SearchContacts> { SearchContacts.SearchContactsImpl() }
    single<SplitContactsUseCase> {
        SplitContactsUseCase.ContactSplitter(get<KeyResolver>())
    }
}
