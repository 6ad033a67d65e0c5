/*
 * Immutable record pairing a country and phone-number validity state with the number and error
 * text.
 */
package phone.number

import app.country.Country
import app.profile.model.SyncState

data class PhoneNumberDetails(
    val country: Country,
    val phoneNumberValidity: SyncState,
    val phoneNumberWithoutDialCode: String,
    val errorMessage: String
)
