package app.recipient.mapper

import app.send.state.SearchState
import com.lanbetor.domain.model.crypto.EtherAddress
import permission.PermissionResult
import wallet.model.Recipient

// The names the recipient search mapper reads the search result by.

/** Contacts with a Lanbetor account. */
internal val SearchState.SearchResult.Loaded.registeredContacts: List<Recipient.Contact> get() = contactsOnAcme

/** Contacts without a Lanbetor account (to invite). */
internal val SearchState.SearchResult.Loaded.unregisteredContacts: List<Recipient.Contact> get() = contactsNotOnAcme

/** Whether contacts may be read. */
internal val PermissionResult.ReadContactsResult.status: PermissionResult.PermissionStatus get() = result

/** The address as the list shows it (0x12...bcde). */
internal fun EtherAddress.shorten(): String = value.shorten()
