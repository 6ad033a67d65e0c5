package app.contacts2

import wallet.model.Recipient

/** The phone's address book as recipients: one contact for each of a person's numbers. */
interface ContactsDataSource {
    fun loadContacts(): List<Recipient.Contact>
}
