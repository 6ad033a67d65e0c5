/*
 * Turns a contact's account type into the SendAction fired when the row is selected and into the
 * numeric row type code shown by RecipientSearchMapper. Both functions live in the companion
 * object and are called with the mapper instance passed as an argument.
 */
package app.recipient.mapper

import app.send.state.SendAction
import com.lanbetor.common.util.Strings
import wallet.model.Recipient

class ContactItemMapper(
    val getString: Strings
) {
    companion object {
        @JvmStatic
        fun createAction(mapper: ContactItemMapper, contact: Recipient.Contact): SendAction.ContactsAction =
            when (contact.type) {
                // Public and private contacts carry the whole contact object into their selection
                // action.
                Recipient.AccountType.PUBLIC -> SendAction.ContactsAction.PublicContactSelected(contact)
                Recipient.AccountType.PRIVATE -> SendAction.ContactsAction.PrivateContactSelected(contact)
                // Non-Lanbetor contacts become an invite keyed by phone number instead of
                // carrying the contact itself.
                Recipient.AccountType.NOT_LANBETOR -> SendAction.ContactsAction.InviteContact(contact.number)
            }

        // Row type code: 1 public, 2 private, 3 external account
        @JvmStatic
        fun typeCode(mapper: ContactItemMapper, type: Recipient.AccountType): Int =
            when (type) {
                // The when covers every AccountType and is used as a value, so adding a type
                // forces a new code here; RecipientSearchMapper repeats this 1/2/3 numbering
                // inline for wallet addresses and ens names, and those copies must be kept in
                // step.
                Recipient.AccountType.PUBLIC -> 1
                Recipient.AccountType.PRIVATE -> 2
                Recipient.AccountType.NOT_LANBETOR -> 3
            }
    }
}
