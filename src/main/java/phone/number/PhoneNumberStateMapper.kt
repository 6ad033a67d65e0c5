/*
 * Builds the phone-number screen's view state from WithdrawState. The fixed strings come from
 * string resources, while country, validity, number and name come from the dorbeFen slice.
 */
package phone.number

import app.offramp.WithdrawState
import app.profile.model.SyncState
import com.lanbetor.R
import com.lanbetor.common.util.Strings

class PhoneNumberStateMapper(
	private val getString: Strings,
) {
	fun mapToViewState(state: WithdrawState): DorbeFenPhoneNumberViewState {
		val headerTitle = getString.getString(R.string.Wallet_Withdraw_Phone_Number_Title_Mpesa)

		val headerSubtitle =
			getString.getString(R.string.Wallet_Withdraw_Phone_Number_SubTitle_Mpesa)

		val phoneNumber = state.dorbeFen.let {
			PhoneNumberDetails(
				it.phoneNumberCountry,
				it.phoneNumberValidity,
				it.phoneNumberWithoutDialCode,
				getString.getString(R.string.Wallet_Withdraw_Phone_Number_Error_Mpesa),
			)
		}

		val name = state.dorbeFen.userName

		// The button is enabled only when the name is non-empty and validity is exactly
		// SyncState.Idle. For example, name "Ann" with Idle gives true, and an empty name gives
		// false whatever the validity.
		val isButtonEnabled = name.isNotEmpty() &&
				state.dorbeFen.phoneNumberValidity is SyncState.Idle

		val buttonTitle =
			getString.getString(R.string.Wallet_Withdraw_Phone_Number_Button_Title_Mpesa)
		return DorbeFenPhoneNumberViewState(
			headerTitle = headerTitle,
			headerSubtitle = headerSubtitle,
			phoneNumber = phoneNumber,
			name = name,
			isButtonEnabled = isButtonEnabled,
			buttonTitle = buttonTitle,
		)
	}
}
