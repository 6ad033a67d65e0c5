/*
 * Builds a list of phone contacts from the device contacts provider. A first query maps contact id
 * to display name, a second maps contact id to a set of phone numbers, and the two maps are joined
 * by id. Every number of every named contact becomes its own Recipient.Contact with an empty
 * wallet address and the NOT_LANBETOR type. Contacts with no numbers are dropped.
 */
package contacts

import android.app.Application
import android.provider.ContactsContract
import app.contacts2.ContactsDataSource
import com.lanbetor.domain.model.crypto.EtherAddress
import wallet.model.Recipient

class ContactsLoader(private val application: Application) : ContactsDataSource {

    override fun loadContacts(): ArrayList<Recipient.Contact> {

        // The names are sorted ascending by display name. mutableMapOf keeps insertion order, so
        // the returned list follows that name order.
        val localContacts = application.contentResolver.query(
            ContactsContract.Contacts.CONTENT_URI,
            null,
            null,
            null,
            "${ContactsContract.Contacts.DISPLAY_NAME} ASC"
        ).let { cursor ->
            if (cursor == null || cursor.count == 0) {
                // A null cursor or one with no rows yields an empty map, and the cursor is closed
                // whenever it is not null.
                cursor?.close()
                emptyMap()
            } else {
                val result = mutableMapOf<String, String>()
                val idCol = cursor.getColumnIndex(ContactsContract.Contacts._ID)
                val nameCol = cursor.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME)

                while (cursor.moveToNext()) {
                    val id = cursor.getString(idCol)
                    val name = cursor.getString(nameCol)
                    // Rows with a null name are skipped. A repeated id overwrites the earlier
                    // name.
                    name?.let { result[id] = name }
                }
                cursor.close()
                result
            }
        }

        val localNumbers = application.contentResolver.query(
            ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
            null,
            null,
            null,
            null
        ).let { cursor ->
            if (cursor == null || cursor.count == 0) {
                cursor?.close()
                emptyMap()
            } else {
                val result = hashMapOf<String, Set<String>>()
                val idCol =
                    cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.CONTACT_ID)
                val numberCol = cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DATA1)

                while (cursor.moveToNext()) {
                    val id = cursor.getString(idCol)
                    val number = cursor.getString(numberCol)
                    if (id != null && number != null) {
                        val existingNumbers = result[id] ?: setOf()
                        // Spaces are stripped before the number is added, so "555 12 34" and
                        // "5551234" collapse into one set entry.
                        result[id] = existingNumbers.plus(number.replace(" ", ""))
                    }
                }
                cursor.close()
                result
            }
        }

        // mapNotNull drops contacts with no number entry, and flatten gives one recipient per
        // number. For example, a contact with two distinct numbers yields two entries with the
        // same name.
        return ArrayList(localContacts.mapNotNull { (id, name) ->
            localNumbers[id]?.map {
                Recipient.Contact(
                    name = name,
                    walletAddress = EtherAddress.emptyValue,
                    number = it,
                    type = Recipient.AccountType.NOT_LANBETOR
                )
            }
        }.flatten())
    }
}
