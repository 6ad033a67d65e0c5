package app.contacts2

/** The address book source under the name the contact search and its module use. */
typealias ContactsFetcher = ContactsDataSource
