/*
 * Attaches contact names to the to- and from-addresses of each activity by comparing phone numbers
 * with stored contacts. Contacts are loaded once per call. Each activity is narrowed to the
 * contacts matching either of its addresses, then each side is updated through a lens. A Left from
 * the contact source or any thrown exception leaves the activities unchanged, so execute always
 * returns Right.
 */
package app.contacts

import app.activity5.Activity
import app.activity5.Address
import app.contacts2.ContactsFetchSource
import app.functional.Either
import app.logging2.LogFormatter
import app.logging2.LogTag
import app.logging2.Logger
import app.optics.Lens
import app.phone.PhoneNumberUtils
import app.usecase.UseCase2 as UseCase
import com.lanbetor.domain.common.error.AppError
import wallet.model.Recipient

interface ConnectActivitiesWithContacts : UseCase.WithInput<List<Activity>, List<Activity>> {
    class ConnectActivitiesWithContactsImpl(
        private val contactsQuery: ContactsFetchSource,
        private val phoneNumberUtils: PhoneNumberUtils,
        private val logger: Logger
    ) : ConnectActivitiesWithContacts {

        /**
         * Returns the activity unchanged when no contact matches; when several contacts match one
         * side, the first in list order wins.
         */
        private fun Activity.applyContactLinks(contacts: List<Recipient.Contact>): Activity {
            return contacts
                .filter {
                    // Prefiltering limits the two finds below to contacts already known to match
                    // one of the two numbers.
                    phoneNumberUtils.isSameNumber(it.number, toAddress.phoneNumber) ||
                        phoneNumberUtils.isSameNumber(it.number, fromAddress.phoneNumber)
                }
                .let { filteredContacts ->
                    this
                        .let { activity ->
                            filteredContacts
                                .find { contact ->
                                    phoneNumberUtils.isSameNumber(
                                        contact.number,
                                        activity.toAddress.phoneNumber
                                    )
                                }
                                ?.let { contact ->
                                    Lens<Activity, Address>(
                                        get = { it.toAddress },
                                        set = { source, address -> source.copy(toAddress = address) }
                                    ).modify(activity) { address -> address.withContactName(contact.name) }
                                } ?: activity
                        }
                        .let { activity ->
                            // Matched against the original sender number, applied on top of the recipient update
                            filteredContacts
                                .find { contact ->
                                    phoneNumberUtils.isSameNumber(
                                        contact.number,
                                        fromAddress.phoneNumber
                                    )
                                }
                                ?.let { contact ->
                                    Lens<Activity, Address>(
                                        get = { it.fromAddress },
                                        set = { source, address -> source.copy(fromAddress = address) }
                                    ).modify(activity) { address -> address.withContactName(contact.name) }
                                } ?: activity
                        }
                }
        }

        /**
         * Fetches contacts once and applies them to every activity, keeping the input order and
         * size.
         */
        private suspend fun connectContacts(activities: List<Activity>): List<Activity> {
            return try {
                // A Left from the contact source counts as having no contacts, so the input is
                // returned as is.
                when (val contacts = contactsQuery.execute()) {
                    is Either.Right -> activities.map {
                        it.applyContactLinks(contacts.value)
                    }
                    is Either.Left -> activities
                }
            } catch (e: Exception) {
                logger.log(
                    LogFormatter.format(
                        LogTag.ActivityTag,
                        "Could not connect activities with contact info reason: ${e.message}"
                    )
                )
                activities
            }
        }

        override suspend fun execute(input: List<Activity>): Either<AppError, List<Activity>> {
            // Always Right: contact linking adds names when it can and never fails the calling
            // pipeline.
            return Either.Right(connectContacts(input))
        }
    }
}
