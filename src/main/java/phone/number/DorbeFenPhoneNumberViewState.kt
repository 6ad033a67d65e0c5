/*
 * Holds the plain values the phone-number screen renders, produced by PhoneNumberStateMapper.
 */
package phone.number

data class DorbeFenPhoneNumberViewState(
	val headerTitle: String,
	val headerSubtitle: String,
	val phoneNumber: PhoneNumberDetails,
	val name: String,
	val isButtonEnabled: Boolean,
	val buttonTitle: String,
)
